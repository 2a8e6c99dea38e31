// Stand-in for Minecraft's Item, written for the compressedbarrels mod; not the game's class.
package net.minecraft.item;

public class Item {
	final int max;

	// host side
	public Item(int max) {
		this.max = max;
	}
}
