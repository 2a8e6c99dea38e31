// Stand-in for Minecraft's World, written for the compressedbarrels mod; not the game's class.
// It holds tile entities by position, entities by id and the stacks dropped into it; every position counts as loaded.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World {
	private final boolean remote;
	private final Map<BlockPos, TileEntity> tiles = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	// host side: the stacks dropped into the world
	public final List<ItemStack> dropped = new ArrayList<>();

	public World(boolean remote) {
		this.remote = remote;
	}

	public boolean func_201670_d() {
		return remote;
	}

	public TileEntity func_175625_s(BlockPos pos) {
		return tiles.get(pos);
	}

	public Entity func_73045_a(int id) {
		for (Entity entity : entities)
			if (entity.id == id)
				return entity;
		return null;
	}

	public boolean func_175667_e(BlockPos pos) {
		return true;
	}

	// host side
	public void place(BlockPos pos, TileEntity tile) {
		tiles.put(pos, tile);
	}

	// host side: adds the entity and gives it the next id
	public void add(Entity entity) {
		entity.id = entities.size() + 1;
		entities.add(entity);
	}
}
