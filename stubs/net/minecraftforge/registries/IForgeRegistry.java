// Stand-in for Forge's IForgeRegistry, written for the compressedbarrels mod; not Forge's class.
package net.minecraftforge.registries;

public interface IForgeRegistry<T> {
	void register(T value);
}
