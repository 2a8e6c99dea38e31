// Stand-in for Forge's SlotItemHandler, written for the compressedbarrels mod; not Forge's class.
package net.minecraftforge.items;

import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
	private final IItemHandler handler;

	public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
		// Passes a null inventory to Slot, where Forge passes an empty Inventory of size zero.
		super(null, index, x, y);
		this.handler = handler;
	}

	@Override
	public ItemStack func_75211_c() {
		return handler.getStackInSlot(index);
	}

	@Override
	public void func_75215_d(ItemStack stack) {
		((IItemHandlerModifiable) handler).setStackInSlot(index, stack);
		func_75218_e();
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		return !stack.func_190926_b() && handler.isItemValid(index, stack);
	}

	@Override
	public int func_75219_a() {
		return handler.getSlotLimit(index);
	}
}
