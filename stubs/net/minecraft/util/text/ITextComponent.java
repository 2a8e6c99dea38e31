// Stand-in for Minecraft's ITextComponent, written for the compressedbarrels mod; not the game's class.
package net.minecraft.util.text;

public interface ITextComponent {
	// host side
	String text();
}
