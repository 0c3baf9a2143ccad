/*
 * Relays one menu element's state between client and server, keyed by element type and name, with
 * a flag that asks for the client screen to be refreshed. The handler applies it on the game
 * thread only when the receiving player's open container is the configuration menu, and passes it
 * to that menu's storeMenuState. If any other menu is open, the message is dropped.
 */
package net.mcreator.erode.network;

import net.mcreator.erode.world.inventory.ConfigurationMenuMenu;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Carries a menu element's state to the other side's menu. The states are slider values, so the
 * state is sent as a number.
 */
public record MenuStateUpdateMessage(int elementType, String name, Object elementState, boolean needClientUpdate) implements CustomPacketPayload {
	public static final Type<MenuStateUpdateMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("erode", "menu_state_update"));
	public static final StreamCodec<RegistryFriendlyByteBuf, MenuStateUpdateMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, MenuStateUpdateMessage message) -> {
		buffer.writeInt(message.elementType);
		buffer.writeUtf(message.name);
		// Any Number is widened to double. On the read side the state always arrives as a Double,
		// so an int 3 is stored as 3.0.
		buffer.writeDouble(((Number) message.elementState).doubleValue());
		buffer.writeBoolean(message.needClientUpdate);
	}, (RegistryFriendlyByteBuf buffer) -> new MenuStateUpdateMessage(buffer.readInt(), buffer.readUtf(), buffer.readDouble(), buffer.readBoolean()));

	@Override
	public Type<MenuStateUpdateMessage> type() {
		return TYPE;
	}

	public static void handleData(final MenuStateUpdateMessage message, final IPayloadContext context) {
		context.enqueueWork(() -> {
			if (context.player().containerMenu instanceof ConfigurationMenuMenu menu)
				menu.storeMenuState(message.elementType, message.name, message.elementState, message.needClientUpdate);
		});
	}
}
