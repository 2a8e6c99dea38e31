// Stand-in for Minecraft's PlayerEntity, written for the compressedbarrels mod; not the game's class.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PlayerEntity extends Entity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	// host side
	public boolean alive = true;

	public PlayerEntity(World world) {
		super(world);
	}

	public ItemStack func_184614_ca() {
		return field_71071_by.main[field_71071_by.selected];
	}

	public ItemStack func_184592_cb() {
		return field_71071_by.offHand;
	}

	public double func_70092_e(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public boolean func_70089_S() {
		return alive;
	}

	/**
	 * Ignores traceItem and only records the stack, where the game spawns an item entity.
	 */
	public void func_71019_a(ItemStack stack, boolean traceItem) {
		if (!stack.func_190926_b())
			field_70170_p.dropped.add(stack);
	}
}
