// Stand-in for Forge's Capability, written for the compressedbarrels mod; not Forge's class.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
