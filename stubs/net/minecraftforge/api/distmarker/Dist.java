// Stand-in for Forge's Dist, written for the compressedbarrels mod; not Forge's class.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
