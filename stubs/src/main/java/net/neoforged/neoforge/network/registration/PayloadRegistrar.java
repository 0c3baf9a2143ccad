// Stand-in for NeoForge's PayloadRegistrar: keeps each payload's codec and handler by its direction.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	private static final Map<String, Registration<?>> REGISTERED = new HashMap<>();

	public record Registration<T>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
	}

	public static Registration<?> registration(CustomPacketPayload.Type<?> type, PacketFlow flow) {
		Registration<?> registration = REGISTERED.get(type.id() + "/" + flow);
		if (registration == null)
			throw new IllegalStateException("Payload " + type.id() + " is not registered " + flow);
		return registration;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		// A second registration of one id and direction replaces the first, unlike NeoForge, which
		// throws.
		REGISTERED.put(type.id() + "/" + PacketFlow.SERVERBOUND, new Registration<>(codec, handler));
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		REGISTERED.put(type.id() + "/" + PacketFlow.SERVERBOUND, new Registration<>(codec, handler));
		REGISTERED.put(type.id() + "/" + PacketFlow.CLIENTBOUND, new Registration<>(codec, handler));
		return this;
	}
}
