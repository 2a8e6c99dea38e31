// Plays the game's part for the compressedbarrels mod, on the stand-in Minecraft and Forge in stubs/: it loads
// the mod as the game does, opens a barrel's GUI as the client does, shift-clicks one barrel slot and closes it.
package start;

import io.netty.buffer.Unpooled;
import net.bravedor.compressedbarrels.CompressedBarrelsMod;
import net.bravedor.compressedbarrels.gui.CompressedBarrels2Gui.GuiContainerMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class GameStart {
	public static void main(String[] args) {
		new CompressedBarrelsMod();
		RegistryEvent.Register<ContainerType<?>> event = new RegistryEvent.Register<>();
		FMLJavaModLoadingContext.get().getModEventBus().post(event);
		DeferredWorkQueue.runAll();
		ContainerType<?> type = event.entries.get(0);
		System.out.println("registry name: " + type.name);

		World world = new World(true);
		BlockPos pos = new BlockPos(10, 64, -3);
		ItemStackHandler barrelItems = new ItemStackHandler(187);
		barrelItems.setStackInSlot(1, new ItemStack(new Item(64), 40));
		barrelItems.setStackInSlot(2, new ItemStack(new Item(16), 5));
		TileEntity barrel = new TileEntity();
		barrel.attach(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, barrelItems);
		world.place(pos, barrel);
		PlayerEntity player = new PlayerEntity(world);
		player.x = 12;
		player.y = 64;
		player.z = -3;

		PacketBuffer extraData = new PacketBuffer(Unpooled.buffer());
		extraData.func_179255_a(pos);
		Container container = type.create(1, player.field_71071_by, extraData);
		System.out.println("slots: " + container.field_75151_b.size());
		ContainerScreen<Container> screen = ScreenManager.open(container, player.field_71071_by, () -> "Compressed Barrel");
		screen.draw(854, 480);
		System.out.println("screen: " + screen.getClass().getSimpleName() + ", " + screen.field_146999_f + " x " + screen.field_147000_g);
		System.out.println("texture bound: " + Minecraft.func_71410_x().func_110434_K().bound);

		// Called once; the game repeats a shift-click while the same item keeps moving.
		ItemStack moved = ((GuiContainerMod) container).func_82846_b(player, 0);
		for (int i = 0; i < 36; ++i)
			if (!player.field_71071_by.main[i].func_190926_b())
				System.out.println("shift-click on barrel slot 0 moved " + moved.func_190916_E() + " items to player inventory slot " + i
						+ (i < 9 ? " (hotbar)" : "") + "; barrel slot 0 now holds " + barrelItems.getStackInSlot(1).func_190916_E());
		container.func_75134_a(player);
	}
}
