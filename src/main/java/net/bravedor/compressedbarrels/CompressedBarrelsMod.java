/*
 * Mod entry point: it holds the network channel that addNetworkMessage registers on, and its
 * constructor builds the mod's element list.
 */
package net.bravedor.compressedbarrels;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("compressedbarrels")
public class CompressedBarrelsMod {
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Client and server each accept a peer only when it reports protocol "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("compressedbarrels", "compressedbarrels"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public final CompressedBarrelsModElements elements;

	public CompressedBarrelsMod() {
		elements = new CompressedBarrelsModElements();
	}
}
