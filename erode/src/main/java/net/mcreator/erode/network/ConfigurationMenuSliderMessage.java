/*
 * Sends a slider change from the client as a slider id, a block position and the new value, with
 * the same field order in the codec's write and read lambdas. Once the work is queued, the handler
 * dispatches by id. Slider 0 runs the erosion-rate procedure, and slider 1 runs the
 * erosion-distance procedure. Those procedures take only the player, so the value carried here is
 * not passed on to them.
 */
package net.mcreator.erode.network;

import net.mcreator.erode.procedures.ErosionDistanceProcedure;
import net.mcreator.erode.procedures.ErosionRateProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ConfigurationMenuSliderMessage(int sliderID, int x, int y, int z, double value) implements CustomPacketPayload {
	public static final Type<ConfigurationMenuSliderMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("erode", "configuration_menu_sliders"));
	public static final StreamCodec<RegistryFriendlyByteBuf, ConfigurationMenuSliderMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ConfigurationMenuSliderMessage message) -> {
		buffer.writeInt(message.sliderID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
		// The double goes last, after the four ints, so readDouble must also come last on the read
		// side.
		buffer.writeDouble(message.value);
	}, (RegistryFriendlyByteBuf buffer) -> new ConfigurationMenuSliderMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readDouble()));

	@Override
	public Type<ConfigurationMenuSliderMessage> type() {
		return TYPE;
	}

	public static void handleData(final ConfigurationMenuSliderMessage message, final IPayloadContext context) {
		context.enqueueWork(() -> handleSliderAction(context.player(), message.sliderID, message.x, message.y, message.z, message.value));
	}

	/**
	 * Runs on each side; each procedure reads the slider's value from its own side's menu.
	 */
	public static void handleSliderAction(Player entity, int sliderID, int x, int y, int z, double value) {
		if (sliderID == 0)
			ErosionRateProcedure.execute(entity);
		// The ids are distinct, so at most one procedure runs, and any other id does nothing.
		if (sliderID == 1)
			ErosionDistanceProcedure.execute(entity);
	}
}
