/*
 * Keeps the mod's elements and hands out network message ids. The constructor adds each element,
 * then runs initElements on every one, so elements can call addNetworkMessage during that pass.
 * Each call registers on the mod's channel under the current counter value and then increments it.
 */
package net.bravedor.compressedbarrels;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.bravedor.compressedbarrels.gui.CompressedBarrels2Gui;

public class CompressedBarrelsModElements {
	private final List<ModElement> elements = new ArrayList<>();
	private int messageID = 0;

	public CompressedBarrelsModElements() {
		elements.add(new CompressedBarrels2Gui(this));
		// This runs only after all elements are in the list, so every initElements sees the
		// complete list.
		for (ModElement element : elements)
			element.initElements();
	}

	/**
	 * Messages get indices 0, 1, ... in the order they are added, so both sides must add them in
	 * the same order.
	 */
	public <T> void addNetworkMessage(Class<T> clazz, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		CompressedBarrelsMod.PACKET_HANDLER.registerMessage(messageID, clazz, encoder, decoder, messageConsumer);
		messageID++;
	}

	public static class ModElement {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final CompressedBarrelsModElements elements;

		public ModElement(CompressedBarrelsModElements elements, int sortid) {
			this.elements = elements;
		}

		/**
		 * Empty by default, so an element with nothing to set up needs no override.
		 */
		public void initElements() {
		}
	}
}
