// Stand-in for Forge's CapabilityProvider, written for the compressedbarrels mod; not Forge's class.
package net.minecraftforge.common.capabilities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.Direction;
import net.minecraftforge.common.util.LazyOptional;

public class CapabilityProvider {
	private final Map<Capability<?>, Object> attached = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
		return new LazyOptional<>((T) attached.get(capability));
	}

	// host side
	public <T> void attach(Capability<T> capability, T value) {
		attached.put(capability, value);
	}
}
