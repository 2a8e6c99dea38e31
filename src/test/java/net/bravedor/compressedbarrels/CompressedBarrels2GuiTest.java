package net.bravedor.compressedbarrels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;

import io.netty.buffer.Unpooled;
import net.bravedor.compressedbarrels.gui.CompressedBarrels2Gui.ButtonPressedMessage;
import net.bravedor.compressedbarrels.gui.CompressedBarrels2Gui.GUISlotChangedMessage;
import net.bravedor.compressedbarrels.gui.CompressedBarrels2Gui.GuiContainerMod;
import net.bravedor.compressedbarrels.gui.CompressedBarrels2GuiWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class CompressedBarrels2GuiTest {
	/**
	 * The barrel position: open always writes it first, and barrel() places the tile here.
	 */
	static final BlockPos POS = new BlockPos(0, 64, 0);
	/**
	 * Stack maxima of 64 and 16 let the merge tests show both kind matching and each item's own
	 * cap.
	 */
	static final Item STONE = new Item(64), PEARL = new Item(16);
	static RegistryEvent.Register<ContainerType<?>> registry = new RegistryEvent.Register<>();
	static ContainerType<GuiContainerMod> type;

	@BeforeClass
	@SuppressWarnings("unchecked")
	public static void loadMod() {
		new CompressedBarrelsMod();
		// Posting the event makes the mod add its container type to registry.entries, and any
		// deferred work then runs before the tests start.
		FMLJavaModLoadingContext.get().getModEventBus().post(registry);
		DeferredWorkQueue.runAll();
		// The cast assumes that the single entry is this GUI's container type, which
		// loadRegistersTypeAndScreen checks.
		type = (ContainerType<GuiContainerMod>) registry.entries.get(0);
	}

	static GuiContainerMod open(PlayerEntity player, Consumer<PacketBuffer> after) {
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		// The position must lead the buffer, and any binding data that after writes follows it.
		buffer.func_179255_a(POS);
		after.accept(buffer);
		return type.create(1, player.field_71071_by, buffer);
	}

	static GuiContainerMod open(PlayerEntity player) {
		return open(player, buffer -> {
		});
	}

	static ItemStackHandler attachHandler(CapabilityProvider provider) {
		// The handler has 187 slots because container slot i shows handler slot i + 1 for the 186
		// barrel slots, so handler slot 0 has no container slot.
		ItemStackHandler handler = new ItemStackHandler(187);
		provider.attach(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, handler);
		return handler;
	}

	static ItemStackHandler barrel(World world) {
		TileEntity tile = new TileEntity();
		world.place(POS, tile);
		return attachHandler(tile);
	}

	static ItemStack stack(Item item, int count) {
		return new ItemStack(item, count);
	}

	@Test
	public void loadRegistersTypeAndScreen() {
		assertEquals(1, registry.entries.size());
		assertEquals("compressed_barrels_2", type.name);
		// A remote world stands for the client side, and no barrel is placed at POS.
		GuiContainerMod container = open(new PlayerEntity(new World(true)));
		ContainerScreen<GuiContainerMod> screen = ScreenManager.open(container, null, () -> "barrel");
		assertTrue(screen instanceof CompressedBarrels2GuiWindow);
		// Each slot's 16-pixel square must fit inside the window; for example, a slot at x 404
		// needs a width of at least 420.
		for (Slot slot : container.field_75151_b)
			assertTrue(slot.x >= 0 && slot.y >= 0 && slot.x + 16 <= screen.field_146999_f && slot.y + 16 <= screen.field_147000_g);
		// The stub's draw centres the window on a screen of this size and then runs the background
		// layer, which binds the texture checked next.
		screen.draw(854, 480);
		assertEquals("compressedbarrels:textures/compressed_barrels_2.png", Minecraft.func_71410_x().func_110434_K().bound.toString());
		assertNotNull(getClass().getResource("/assets/compressedbarrels/textures/compressed_barrels_2.png"));
	}

	@Test
	public void openOnBarrelMapsSlots() {
		World world = new World(false);
		ItemStackHandler handler = barrel(world);
		ItemStack held = stack(STONE, 3);
		handler.setStackInSlot(5, held);
		PlayerEntity player = new PlayerEntity(world);
		ItemStack inventory9 = player.field_71071_by.main[9] = stack(STONE, 1), hotbar0 = player.field_71071_by.main[0] = stack(STONE, 2);
		GuiContainerMod container = open(player);
		assertEquals(222, container.field_75151_b.size());
		// Handler slot 5 appears in container slot 4.
		assertSame(held, container.field_75151_b.get(4).func_75211_c());
		// get() is indexed by handler slot, not by container position.
		assertSame(held, container.get().get(5).func_75211_c());
		// The player slots come after the barrel slots: main 9 to 35 sit at 186 to 212, and hotbar
		// 0 to 8 at 213 to 221.
		assertSame(inventory9, container.field_75151_b.get(186).func_75211_c());
		assertSame(hotbar0, container.field_75151_b.get(213).func_75211_c());
	}

	@Test
	public void keepOpenNearBarrelOrWhenBoundToItem() {
		World world = new World(false);
		barrel(world);
		PlayerEntity player = new PlayerEntity(world);
		// Measured from the block centre (0.5, 64.5, 0.5), this gives a squared distance of 64,
		// which is still in reach; z 8.6 gives 65.61, which is out of reach.
		player.x = 0.5;
		player.y = 64.5;
		player.z = 8.5;
		GuiContainerMod container = open(player);
		assertTrue(container.func_75145_c(player));
		player.z = 8.6;
		assertFalse(container.func_75145_c(player));
		player.z = 0.5;
		// Once the barrel tile is removed, even standing at the block centre no longer keeps the
		// container open.
		world.func_175625_s(POS).remove();
		assertFalse(container.func_75145_c(player));

		// selected defaults to 0, so main[0] is the main-hand stack that extra byte 0 binds to,
		// and an item-bound container ignores distance.
		attachHandler(player.field_71071_by.main[0] = stack(STONE, 1));
		GuiContainerMod itemBound = open(player, buffer -> buffer.writeByte(0));
		player.x = 1000;
		assertTrue(itemBound.func_75145_c(player));
	}

	@Test
	public void shiftClickMovesBetweenBarrelAndPlayer() {
		World world = new World(false);
		ItemStackHandler handler = barrel(world);
		handler.setStackInSlot(1, stack(STONE, 40));
		PlayerEntity player = new PlayerEntity(world);
		ItemStack[] inventory = player.field_71071_by.main;
		GuiContainerMod container = open(player);
		// Moves out of the barrel fill the player slots from the last one backwards, so all 40
		// stones land in hotbar slot 8.
		assertEquals(40, container.func_82846_b(player, 0).func_190916_E());
		assertEquals(40, inventory[8].func_190916_E());
		assertTrue(handler.getStackInSlot(1).func_190926_b());

		inventory[9] = stack(PEARL, 5);
		// Moves from the player fill from the first barrel slot, so the 5 pearls go to handler
		// slot 1, which is now empty.
		assertEquals(5, container.func_82846_b(player, 186).func_190916_E());
		assertEquals(5, handler.getStackInSlot(1).func_190916_E());
		assertTrue(inventory[9].func_190926_b());

		// With every player stack at the pearl maximum of 16 there is no room, so the 5 pearls
		// stay in the barrel and the result is empty.
		for (int i = 0; i < 36; ++i)
			inventory[i] = stack(PEARL, 16);
		assertTrue(container.func_82846_b(player, 0).func_190926_b());
		assertEquals(5, handler.getStackInSlot(1).func_190916_E());
		assertTrue(container.func_82846_b(player, 1).func_190926_b());
	}

	@Test
	public void shiftClickWithFullBarrelMovesBetweenMainInventoryAndHotbar() {
		World world = new World(false);
		ItemStackHandler handler = barrel(world);
		for (int i = 1; i < 187; ++i)
			handler.setStackInSlot(i, stack(STONE, 64));
		PlayerEntity player = new PlayerEntity(world);
		ItemStack[] inventory = player.field_71071_by.main;
		inventory[9] = stack(PEARL, 5);
		GuiContainerMod container = open(player);
		// With no room in the barrel, a main-inventory stack goes to the hotbar, filling from slot
		// 8 backwards.
		assertTrue(container.func_82846_b(player, 186).func_190926_b());
		assertEquals(5, inventory[8].func_190916_E());
		// A hotbar stack goes to the main inventory instead, filling from slot 9 forwards.
		assertTrue(container.func_82846_b(player, 221).func_190926_b());
		assertEquals(5, inventory[9].func_190916_E());
		assertTrue(inventory[8].func_190926_b());
	}

	@Test
	public void mergeRespectsItemMaxAndKind() {
		World world = new World(false);
		ItemStackHandler handler = barrel(world);
		handler.setStackInSlot(1, stack(STONE, 5));
		handler.setStackInSlot(2, stack(PEARL, 10));
		PlayerEntity player = new PlayerEntity(world);
		player.field_71071_by.main[9] = stack(PEARL, 10);
		// The 10 pearls skip the stone in slot 1, top slot 2 up from 10 to the pearl maximum of
		// 16, and put the other 4 in slot 3.
		open(player).func_82846_b(player, 186);
		assertSame(STONE, handler.getStackInSlot(1).item);
		assertEquals(5, handler.getStackInSlot(1).func_190916_E());
		assertEquals(16, handler.getStackInSlot(2).func_190916_E());
		assertSame(PEARL, handler.getStackInSlot(3).item);
		assertEquals(4, handler.getStackInSlot(3).func_190916_E());
	}

	/** Puts a stack into the container's first slot and closes it; true if the player got it back. */
	static boolean closeHandsBack(GuiContainerMod container, PlayerEntity player) {
		container.field_75151_b.get(0).func_75215_d(stack(STONE, 7));
		container.func_75134_a(player);
		// Only a stack put back into main[0] counts here, so callers keep main[0] empty
		// beforehand.
		return player.field_71071_by.main[0].func_190916_E() == 7;
	}

	@Test
	public void closeHandsBackOnlyUnboundItems() {
		World world = new World(false);
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		// With no barrel at POS and no binding data the container is unbound, and closing hands
		// the 7 stones back to the player.
		assertTrue(closeHandsBack(open(player), player));

		ItemStackHandler handler = barrel(world);
		ServerPlayerEntity other = new ServerPlayerEntity(world);
		// When the container is bound to the barrel, the stack stays in handler slot 1 after
		// closing.
		assertFalse(closeHandsBack(open(other), other));
		assertEquals(7, handler.getStackInSlot(1).func_190916_E());
	}

	@Test
	public void closeDropsItemsForDeadOrDisconnectedPlayer() {
		World world = new World(false);
		ServerPlayerEntity dead = new ServerPlayerEntity(world);
		// A dead or disconnected player gets nothing back; instead each stack of 7 is dropped into
		// the world, which makes two drops.
		dead.alive = false;
		assertFalse(closeHandsBack(open(dead), dead));
		ServerPlayerEntity gone = new ServerPlayerEntity(world);
		gone.disconnected = true;
		assertFalse(closeHandsBack(open(gone), gone));
		assertEquals(2, world.dropped.size());
	}

	@Test
	public void bindingFollowsExtraData() {
		World world = new World(false);
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		ItemStack mainItem = stack(STONE, 1);
		player.field_71071_by.main[0] = mainItem;
		ItemStack mainHeld = stack(STONE, 2), offHeld = stack(STONE, 3), entityHeld = stack(STONE, 4);
		attachHandler(mainItem).setStackInSlot(1, mainHeld);
		attachHandler(player.field_71071_by.offHand = stack(STONE, 1)).setStackInSlot(1, offHeld);
		Entity cart = new Entity(world);
		// The decoy entity takes id 1, so the cart gets id 2, and the lookup must match by id.
		world.add(new Entity(world));
		world.add(cart);
		attachHandler(cart).setStackInSlot(1, entityHeld);
		assertSame(mainHeld, open(player, buffer -> buffer.writeByte(0)).field_75151_b.get(0).func_75211_c());
		assertSame(offHeld, open(player, buffer -> buffer.writeByte(5)).field_75151_b.get(0).func_75211_c());
		// An entity id written after the hand byte binds the container to that entity rather than
		// to the held item.
		assertSame(entityHeld, open(player, buffer -> {
			buffer.writeByte(0);
			buffer.func_150787_b(cart.id);
		}).field_75151_b.get(0).func_75211_c());

		// Empties main[0] so that closeHandsBack can see a stack returned there.
		player.field_71071_by.main[0] = ItemStack.field_190927_a;
		assertTrue(closeHandsBack(open(player, buffer -> {
			buffer.writeByte(0);
			// 300 is written as the var-int bytes 0xAC 0x02 and names no entity; with the main
			// hand empty, the container stays unbound.
			buffer.func_150787_b(300);
		}), player));
		world.place(POS, new TileEntity());
		player.field_71071_by.main[0] = ItemStack.field_190927_a;
		assertTrue(closeHandsBack(open(player), player));
	}

	@Test
	public void messagesReachTheirHandlers() {
		List<BlockPos> asked = new ArrayList<>();
		// Records each position whose loaded state a handler asks about; every position reads as
		// loaded.
		World world = new World(false) {
			@Override
			public boolean func_175667_e(BlockPos pos) {
				asked.add(pos);
				return true;
			}
		};
		CompressedBarrelsMod.PACKET_HANDLER.connect(new ServerPlayerEntity(world));
		CompressedBarrelsMod.PACKET_HANDLER.sendToServer(new ButtonPressedMessage(3, 1, 2, 3));
		assertTrue(CompressedBarrelsMod.PACKET_HANDLER.last.handled);
		CompressedBarrelsMod.PACKET_HANDLER.sendToServer(new GUISlotChangedMessage(7, 4, 5, 6, 1, 2));
		assertTrue(CompressedBarrelsMod.PACKET_HANDLER.last.handled);
		// Each handler checks one position, in send order, and each position matches the second to
		// fourth constructor arguments of its message.
		assertEquals(2, asked.size());
		assertEquals(new BlockPos(1, 2, 3), asked.get(0));
		assertEquals(new BlockPos(4, 5, 6), asked.get(1));
	}
}
