// Stand-in for Minecraft's PlayerInventory, written for the compressedbarrels mod; not the game's class.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PlayerInventory {
	public final PlayerEntity field_70458_d;
	// host side: 36 main stacks (0 to 8 the hotbar), the off-hand stack and the selected hotbar slot
	public final ItemStack[] main = new ItemStack[36];
	public ItemStack offHand = ItemStack.field_190927_a;
	public int selected;

	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
		Arrays.fill(main, ItemStack.field_190927_a);
	}

	/**
	 * Unlike the game, never tries the selected or off-hand slot first.
	 */
	public void func_191975_a(World world, ItemStack stack) {
		for (int i = 0; i < main.length && !stack.func_190926_b(); ++i) {
			ItemStack held = main[i];
			if (!held.func_190926_b() && Container.func_195929_a(held, stack)) {
				int moved = Math.min(stack.func_190916_E(), held.func_77976_d() - held.func_190916_E());
				if (moved > 0) {
					held.func_190920_e(held.func_190916_E() + moved);
					stack.func_190918_g(moved);
				}
			}
		}
		for (int i = 0; i < main.length && !stack.func_190926_b(); ++i) {
			if (main[i].func_190926_b())
				main[i] = stack.func_77979_a(stack.func_77976_d());
		}
		field_70458_d.func_71019_a(stack, false);
	}
}
