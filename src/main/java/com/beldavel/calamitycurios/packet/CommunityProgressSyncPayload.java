/*
 * Carries a player's community boss progress from server to client as two variable-length ints. On
 * arrival the handler queues work on the main thread, which passes both numbers to the receiving
 * player's CommunityProgress attachment through receiveSync.
 */
package com.beldavel.calamitycurios.packet;

import com.beldavel.calamitycurios.init.CCAttachments;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent from server to client to sync the player's community progress.
 *
 * @param bossCount Count of the community progression bosses.
 * @param maximum   The number of community progression bosses there are.
 */
public record CommunityProgressSyncPayload(int bossCount, int maximum) implements CustomPacketPayload
{
	public static final CustomPacketPayload.Type<CommunityProgressSyncPayload> TYPE = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("calamitycurios", "community_progress"));
	/**
	 * Field order fixes the wire layout: bossCount is written and read first, then maximum.
	 * VAR_INT stores values below 128 in one byte.
	 */
	public static final StreamCodec<ByteBuf, CommunityProgressSyncPayload> CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT,
			payload -> payload.bossCount,
			ByteBufCodecs.VAR_INT,
			payload -> payload.maximum,
			CommunityProgressSyncPayload::new
	);

	@Override
	public Type<? extends CustomPacketPayload> type()
	{
		return TYPE;
	}

	public static void handle(CommunityProgressSyncPayload payload, IPayloadContext context)
	{
		// The netty thread does not touch the attachment itself; enqueueWork moves the update to
		// the client main thread, where context.player() is the local player.
		context.enqueueWork(
				() -> context.player()
						.getData(CCAttachments.COMMUNITY_PROGRESS)
						.receiveSync(payload.bossCount(), payload.maximum())
		);
	}
}
