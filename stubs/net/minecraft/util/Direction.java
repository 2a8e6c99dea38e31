// Stand-in for Minecraft's Direction, written for the compressedbarrels mod; not the game's class.
package net.minecraft.util;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
