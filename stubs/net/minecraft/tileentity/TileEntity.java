// Stand-in for Minecraft's TileEntity, written for the compressedbarrels mod; not the game's class.
package net.minecraft.tileentity;

import net.minecraftforge.common.capabilities.CapabilityProvider;

public class TileEntity extends CapabilityProvider {
	private boolean removed;

	public boolean func_145837_r() {
		return removed;
	}

	// host side
	public void remove() {
		removed = true;
	}
}
