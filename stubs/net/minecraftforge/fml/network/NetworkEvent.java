// Stand-in for Forge's NetworkEvent, written for the compressedbarrels mod; not Forge's class.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
	public static class Context {
		private final ServerPlayerEntity sender;
		// host side
		public boolean handled;

		public Context(ServerPlayerEntity sender) {
			this.sender = sender;
		}

		// The stand-in has one thread, so the work runs at once.
		public void enqueueWork(Runnable work) {
			work.run();
		}

		public ServerPlayerEntity getSender() {
			return sender;
		}

		public void setPacketHandled(boolean handled) {
			this.handled = handled;
		}
	}
}
