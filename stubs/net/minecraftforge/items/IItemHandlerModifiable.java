// Stand-in for Forge's IItemHandlerModifiable, written for the compressedbarrels mod; not Forge's class.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
	void setStackInSlot(int slot, ItemStack stack);
}
