/*
 * Opens the configuration menu for a player on the server, giving it the block position built from
 * the given coordinates. An entity that is not a ServerPlayer is ignored, so nothing opens on the
 * client side.
 */
package net.mcreator.erode.procedures;

import io.netty.buffer.Unpooled;
import net.mcreator.erode.world.inventory.ConfigurationMenuMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class OpenConfigurationMenuProcedure {
	/**
	 * Opens the configuration menu for a server player, at the given position.
	 */
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity instanceof ServerPlayer _ent) {
			// containing floors each coordinate, so 2.7, 64.0, -0.5 give the block 2, 64, -1.
			BlockPos _bpos = BlockPos.containing(x, y, z);
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("ConfigurationMenu");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					// The menu's constructor reads a BlockPos from its extra data, so the
					// server-side menu gets a fresh buffer holding the same position that the
					// client receives.
					return new ConfigurationMenuMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(_bpos));
				}
			}, _buf -> _buf.writeBlockPos(_bpos));
		}
	}
}
