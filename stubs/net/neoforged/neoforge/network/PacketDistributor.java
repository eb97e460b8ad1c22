/* Stand-in for NeoForge's server-to-client sending; the one local client is the receiver. */
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static ServerPlayer connected;

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // Only the connected player receives, and the payload is handled at once on the local
        // client; NeoForge sends over each player's own connection.
        if (player == connected && Minecraft.getInstance().player != null)
            PayloadRegistrar.deliver(payload, true, Minecraft.getInstance().player);
    }

    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload) {
        if (connected != null && connected.level() == entity.level())
            sendToPlayer(connected, payload);
    }
}
