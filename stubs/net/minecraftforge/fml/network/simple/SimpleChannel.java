// Stand-in for Forge's SimpleChannel, written for the compressedbarrels mod; not Forge's class.
// sendToServer writes the message behind its index into bytes, reads it back by that index and hands it to
// the handler, as the server would, with the server player that the host connected as the sender.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
	private final Map<Class<?>, Integer> indices = new HashMap<>();
	private final Map<Integer, Codec<?>> codecs = new HashMap<>();
	private ServerPlayerEntity server;
	// host side: the context of the last message handled
	public NetworkEvent.Context last;

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		indices.put(type, index);
		codecs.put(index, new Codec<>(encoder, decoder, handler));
	}

	@SuppressWarnings("unchecked")
	public <M> void sendToServer(M message) {
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		int index = indices.get(message.getClass());
		buffer.func_150787_b(index);
		((Codec<M>) codecs.get(index)).encoder.accept(message, buffer);
		// The handler runs at once on the caller's thread; Forge sends the packet and the server
		// handles it later.
		codecs.get(buffer.func_150792_a()).receive(buffer, last = new NetworkEvent.Context(server));
	}

	// host side
	public void connect(ServerPlayerEntity player) {
		server = player;
	}

	private static class Codec<M> {
		final BiConsumer<M, PacketBuffer> encoder;
		final Function<PacketBuffer, M> decoder;
		final BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

		Codec(BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
			this.encoder = encoder;
			this.decoder = decoder;
			this.handler = handler;
		}

		void receive(PacketBuffer buffer, NetworkEvent.Context context) {
			handler.accept(decoder.apply(buffer), () -> context);
		}
	}
}
