// Stand-in for Minecraft's ItemStack, written for the compressedbarrels mod; not the game's class.
package net.minecraft.item;

import net.minecraftforge.common.capabilities.CapabilityProvider;

public class ItemStack extends CapabilityProvider {
	public static final ItemStack field_190927_a = new ItemStack(null, 0);
	// host side: the kind of item
	public final Item item;
	private int count;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean func_190926_b() {
		return item == null || count <= 0;
	}

	public int func_190916_E() {
		return count;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	public void func_190918_g(int amount) {
		count -= amount;
	}

	public ItemStack func_77979_a(int amount) {
		int taken = Math.min(amount, count);
		count -= taken;
		return new ItemStack(item, taken);
	}

	public ItemStack func_77946_l() {
		return new ItemStack(item, count);
	}

	public int func_77976_d() {
		return item.max;
	}

	/**
	 * Only the maximum counts here; the game also treats a damaged damageable item as unstackable.
	 */
	public boolean func_77985_e() {
		return func_77976_d() > 1;
	}
}
