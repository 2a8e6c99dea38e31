// Stand-in for Minecraft's ContainerScreen, written for the compressedbarrels mod; not the game's class.
// It draws nothing: blit is empty, and draw only places the GUI and calls its background layer.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> {
	public int field_146999_f = 176;
	public int field_147000_g = 166;
	public int field_147003_i;
	public int field_147009_r;

	/**
	 * Ignores all three arguments, unlike the game, which keeps them.
	 */
	public ContainerScreen(T container, PlayerInventory inventory, ITextComponent title) {
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	public static void blit(int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
	}

	// host side: centres the GUI on a screen of this size, then draws its background
	public void draw(int width, int height) {
		field_147003_i = (width - field_146999_f) / 2;
		field_147009_r = (height - field_147000_g) / 2;
		func_146976_a(0, 0, 0);
	}
}
