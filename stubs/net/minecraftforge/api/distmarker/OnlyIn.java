// Stand-in for Forge's OnlyIn, written for the compressedbarrels mod; not Forge's class.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
