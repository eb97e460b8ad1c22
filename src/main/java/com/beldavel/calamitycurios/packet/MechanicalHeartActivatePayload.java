/*
 * A field-less request from client to server asking it to activate the Mechanical Heart for the
 * sending player.
 */
package com.beldavel.calamitycurios.packet;

import com.beldavel.calamitycurios.event.MechanicalHeartEvents;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent from client to server to activate the Mechanical Heart.
 */
public record MechanicalHeartActivatePayload() implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<MechanicalHeartActivatePayload> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("calamitycurios", "mechanical_heart_activate"));
	/**
	 * StreamCodec.unit writes no bytes and decodes every packet to this one instance, so only the
	 * type id crosses the wire.
	 */
	public static final StreamCodec<ByteBuf, MechanicalHeartActivatePayload> CODEC = StreamCodec.unit(new MechanicalHeartActivatePayload());

	@Override
	public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	public static void handle(MechanicalHeartActivatePayload payload, IPayloadContext context) {
		// Activation is queued onto the server thread instead of running on the network thread.
		context.enqueueWork(() -> {
			// Only a ServerPlayer sender reaches MechanicalHeartEvents.activate; any other player
			// type is ignored.
			if (context.player() instanceof ServerPlayer player)
				MechanicalHeartEvents.activate(player);
		});
	}
}
