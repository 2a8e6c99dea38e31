// Stand-in for Forge's ItemStackHandler, written for the compressedbarrels mod; not Forge's class.
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
	private final ItemStack[] stacks;

	public ItemStackHandler(int size) {
		stacks = new ItemStack[size];
		Arrays.fill(stacks, ItemStack.field_190927_a);
	}

	@Override
	public int getSlots() {
		return stacks.length;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks[slot];
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks[slot] = stack;
	}

	/**
	 * Ignores simulate and takes from the slot, unlike Forge, which leaves the slot unchanged when
	 * simulating.
	 */
	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		if (amount == 0 || stacks[slot].func_190926_b())
			return ItemStack.field_190927_a;
		return stacks[slot].func_77979_a(amount);
	}

	@Override
	public int getSlotLimit(int slot) {
		return 64;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}
}
