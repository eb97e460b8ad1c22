/*
 * Tells a client how many bubble shield hearts an entity has, naming the entity by its network id.
 * The handler looks that id up in the receiving player's level and, when it resolves to a Player,
 * writes the count into that player's shield attachment.
 */
package com.beldavel.calamitycurios.packet;

import com.beldavel.calamitycurios.init.CCAttachments;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record PacketBubbleShield(int entityId, int hearts) implements CustomPacketPayload
{
	public static final CustomPacketPayload.Type<PacketBubbleShield> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("calamitycurios", "bubble_shield"));
	/**
	 * Entity id is encoded before hearts, both as VAR_INT.
	 */
	public static final StreamCodec<ByteBuf, PacketBubbleShield> CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, PacketBubbleShield::entityId,
			ByteBufCodecs.VAR_INT, PacketBubbleShield::hearts,
			PacketBubbleShield::new
	);

	@Override
	public Type<? extends CustomPacketPayload> type()
	{
		return TYPE;
	}

	public static void handle(PacketBubbleShield packet, IPayloadContext context)
	{
		context.enqueueWork(() -> {
			// If the id is not loaded in this level, getEntity returns null, and like a non-player
			// entity it fails the instanceof check, so the packet has no effect.
			final Entity entity = context.player().level().getEntity(packet.entityId());
			if (entity instanceof Player player)
			{
				// The count replaces the stored value rather than adding to it, and negatives are
				// clamped: hearts -2 stores 0, hearts 3 stores 3.
				player.getData(CCAttachments.DATA_SHIELD).heartCount = Math.max(0, packet.hearts());
			}
		});
	}
}
