/*
 * A configuration menu with no slots that records the block it was opened at and keeps, on each
 * side, a map of named element states. sendMenuStateUpdate stores a value locally through
 * storeMenuState and then sends it as a MenuStateUpdateMessage to the other side: to the player
 * when called with a ServerPlayer, to the server otherwise. On the client, storeMenuState can also
 * pass the value to the open screen. getMenuState reads a value back, falling back to a default of
 * the expected type.
 */
package net.mcreator.erode.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.erode.init.ErodeModMenus;
import net.mcreator.erode.init.ErodeModScreens;
import net.mcreator.erode.network.MenuStateUpdateMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The configuration menu has no slots. Its position comes from the extra data written when it was
 * opened.
 */
public class ConfigurationMenuMenu extends AbstractContainerMenu implements ErodeModMenus.MenuAccessor {
	/**
	 * Keys join element type and name, so type 2 with "ErosionRateSlider" is stored under
	 * "2:ErosionRateSlider".
	 */
	private final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public ConfigurationMenuMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ErodeModMenus.CONFIGURATION_MENU.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// With null extra data, x, y and z keep their default of 0.
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		return ItemStack.EMPTY;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getMenuState(int elementType, String name, T defaultValue) {
		Object state = menuState.get(elementType + ":" + name);
		// The default's runtime class sets the expected type: a stored Double 3.0 read with
		// default 0.0 is returned, while a missing key or a value of another class yields the
		// default. The default must not be null, since getClass is called on it.
		return defaultValue.getClass().isInstance(state) ? (T) state : defaultValue;
	}

	@Override
	public void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState, boolean needClientUpdate) {
		storeMenuState(elementType, name, elementState, needClientUpdate);
		MenuStateUpdateMessage message = new MenuStateUpdateMessage(elementType, name, elementState, needClientUpdate);
		if (player instanceof ServerPlayer serverPlayer)
			PacketDistributor.sendToPlayer(serverPlayer, message);
		else
			PacketDistributor.sendToServer(message);
	}

	/**
	 * Stores a state on this side only. On the client, with needClientUpdate, the open screen gets
	 * it too.
	 */
	public void storeMenuState(int elementType, String name, Object elementState, boolean needClientUpdate) {
		menuState.put(elementType + ":" + name, elementState);
		if (needClientUpdate && world.isClientSide() && Minecraft.getInstance().screen instanceof ErodeModScreens.ScreenAccessor screen)
			screen.updateMenuState(elementType, name, elementState);
	}
}
