// Stand-in for Forge's IItemHandler, written for the compressedbarrels mod; not Forge's class.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

/**
 * Forge's interface also has insertItem, which is missing here.
 */
public interface IItemHandler {
	int getSlots();

	ItemStack getStackInSlot(int slot);

	ItemStack extractItem(int slot, int amount, boolean simulate);

	int getSlotLimit(int slot);

	boolean isItemValid(int slot, ItemStack stack);
}
