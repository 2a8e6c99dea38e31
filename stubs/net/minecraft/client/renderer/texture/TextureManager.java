// Stand-in for Minecraft's TextureManager, written for the compressedbarrels mod; not the game's class.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	// host side: the texture bound last
	public ResourceLocation bound;

	/**
	 * Only records it.
	 */
	public void func_110577_a(ResourceLocation texture) {
		bound = texture;
	}
}
