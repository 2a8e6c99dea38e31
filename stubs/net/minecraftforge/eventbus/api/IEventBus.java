// Stand-in for Forge's IEventBus, written for the compressedbarrels mod; not Forge's class.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	void register(Object target);

	// host side
	void post(Object event);
}
