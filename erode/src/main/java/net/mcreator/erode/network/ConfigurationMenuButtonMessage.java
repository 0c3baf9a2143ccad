/*
 * Carries a configuration-menu button press from client to server as a button id and a block
 * position. The codec writes the four ints in declaration order and reads them back in the same
 * order, so the two lambdas must stay in step. On arrival, the work is queued onto the game
 * thread. There, button 0 starts or stops erosion depending on the shared ErosionOn flag.
 */
package net.mcreator.erode.network;

import net.mcreator.erode.procedures.ErosionStartProcedure;
import net.mcreator.erode.procedures.ErosionStopProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ConfigurationMenuButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<ConfigurationMenuButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("erode", "configuration_menu_buttons"));
	public static final StreamCodec<RegistryFriendlyByteBuf, ConfigurationMenuButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ConfigurationMenuButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new ConfigurationMenuButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<ConfigurationMenuButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final ConfigurationMenuButtonMessage message, final IPayloadContext context) {
		// For this client-to-server payload, context.player() is the sending player on the server,
		// so the level check below passes.
		context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z));
	}

	/**
	 * Button 0 toggles erosion. The screen runs this on the client too, so it acts in a server
	 * level only: flipping on both sides of one game would flip twice.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		if (buttonID == 0 && !entity.level().isClientSide()) {
			// Any value other than 1 counts as off here, so the press starts erosion.
			if (ErodeModVariables.ErosionOn == 1)
				ErosionStopProcedure.execute();
			else
				ErosionStartProcedure.execute();
		}
	}
}
