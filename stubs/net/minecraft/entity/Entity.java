// Stand-in for Minecraft's Entity, written for the compressedbarrels mod; not the game's class.
package net.minecraft.entity;

import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public class Entity extends CapabilityProvider {
	public World field_70170_p;
	// host side: its id in the world and its position
	public int id;
	public double x, y, z;

	public Entity(World world) {
		this.field_70170_p = world;
	}
}
