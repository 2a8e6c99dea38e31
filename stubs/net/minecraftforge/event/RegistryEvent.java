// Stand-in for Forge's RegistryEvent, written for the compressedbarrels mod; not Forge's class.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent {
	public static class Register<T> extends RegistryEvent {
		// host side: what was registered, in order
		public final List<T> entries = new ArrayList<>();

		public IForgeRegistry<T> getRegistry() {
			return entries::add;
		}
	}
}
