/*
 * Client-only screen for the GUI's container. It widens itself to fit every barrel and player
 * slot, and it fills its background with one texture drawn at full window size.
 */
package net.bravedor.compressedbarrels.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CompressedBarrels2GuiWindow extends ContainerScreen<CompressedBarrels2Gui.GuiContainerMod> {
	private static final ResourceLocation texture = new ResourceLocation("compressedbarrels:textures/compressed_barrels_2.png");

	public CompressedBarrels2GuiWindow(CompressedBarrels2Gui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		// Barrel slots reach x 404 and y 183, the hotbar y 189; each slot is 16 wide, and the
		// layout keeps an 8-pixel margin on every side.
		this.field_146999_f = 404 + 16 + 8;
		// Together these give a window of 428 by 213 pixels.
		this.field_147000_g = 189 + 16 + 8;
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Passing the window size as both the drawn size and the texture size maps the whole
		// image, from its corner, onto the window; blit draws the texture bound just above.
		blit(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
	}
}
