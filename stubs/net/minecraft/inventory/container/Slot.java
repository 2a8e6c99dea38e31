// Stand-in for Minecraft's Slot, written for the compressedbarrels mod; not the game's class.
// The game takes any inventory; this mod only hands it the player's.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;

public class Slot {
	private final PlayerInventory inventory;
	protected final int index;
	// host side: where it lies in the GUI
	public final int x, y;

	public Slot(PlayerInventory inventory, int index, int x, int y) {
		this.inventory = inventory;
		this.index = index;
		this.x = x;
		this.y = y;
	}

	public ItemStack func_75211_c() {
		return inventory.main[index];
	}

	public boolean func_75216_d() {
		return !func_75211_c().func_190926_b();
	}

	public void func_75215_d(ItemStack stack) {
		inventory.main[index] = stack;
		func_75218_e();
	}

	/**
	 * Empty; the game marks the inventory dirty.
	 */
	public void func_75218_e() {
	}

	public void func_75220_a(ItemStack oldStack, ItemStack newStack) {
	}

	public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
		return stack;
	}

	public boolean func_75214_a(ItemStack stack) {
		return true;
	}

	public int func_75219_a() {
		return 64;
	}
}
