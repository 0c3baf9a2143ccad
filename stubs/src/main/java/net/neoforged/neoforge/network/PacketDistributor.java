// Stand-in for NeoForge's PacketDistributor: encodes a payload with its registered codec, decodes
// it and runs its handler with the other side's player, even within one game.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		deliver(payload, PacketFlow.SERVERBOUND, Minecraft.getInstance().player.twin);
		for (CustomPacketPayload other : payloads)
			deliver(other, PacketFlow.SERVERBOUND, Minecraft.getInstance().player.twin);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		deliver(payload, PacketFlow.CLIENTBOUND, player.twin);
		for (CustomPacketPayload other : payloads)
			deliver(other, PacketFlow.CLIENTBOUND, player.twin);
	}

	@SuppressWarnings("unchecked")
	private static void deliver(CustomPacketPayload payload, PacketFlow flow, Player receiver) {
		PayloadRegistrar.Registration<CustomPacketPayload> registration = (PayloadRegistrar.Registration<CustomPacketPayload>) PayloadRegistrar.registration(payload.type(), flow);
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
		registration.codec().encode(buffer, payload);
		// Handles the payload at once on the sending thread, unlike NeoForge, which sends it over
		// the connection.
		registration.handler().handle(registration.codec().decode(buffer), new Context(receiver, flow));
	}

	private record Context(Player player, PacketFlow flow) implements IPayloadContext {
		@Override
		public CompletableFuture<Void> enqueueWork(Runnable task) {
			// Runs the task at once, unlike NeoForge, which queues it for the main thread.
			task.run();
			return CompletableFuture.completedFuture(null);
		}
	}
}
