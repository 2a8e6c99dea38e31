// Stand-in for Minecraft's Container, written for the compressedbarrels mod; not the game's class.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public final List<Slot> field_75151_b = new ArrayList<>();
	// host side: the type it was opened through
	public final ContainerType<?> type;

	protected Container(ContainerType<?> type, int id) {
		this.type = type;
	}

	protected Slot func_75146_a(Slot slot) {
		field_75151_b.add(slot);
		return slot;
	}

	public abstract boolean func_75145_c(PlayerEntity player);

	public void func_75134_a(PlayerEntity player) {
	}

	/**
	 * Item only; the game also compares tags.
	 */
	public static boolean func_195929_a(ItemStack a, ItemStack b) {
		return a.item == b.item;
	}
}
