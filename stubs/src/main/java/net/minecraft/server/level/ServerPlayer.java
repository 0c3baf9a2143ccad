// Stand-in for Minecraft's ServerPlayer: opens a menu on both sides and the client's screen.
package net.minecraft.server.level;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

/**
 * Uses container id 1 every time and builds the twin's menu directly, where Minecraft counts ids
 * and sends a packet.
 */
public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		containerMenu = provider.createMenu(1, inventory, this);
		RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		twin.containerMenu = containerMenu.getType().create(1, twin.inventory, extraData);
		Minecraft.getInstance().setScreen(MenuScreens.create(twin.containerMenu, twin.inventory, provider.getDisplayName()));
	}
}
