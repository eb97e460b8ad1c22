/*
 * On each client tick, drains every queued press of the mechanical heart key. For each press made
 * by a live player with no screen open who wears a heart, it sends an empty activation payload to
 * the server.
 */
package com.beldavel.calamitycurios.event;

import com.beldavel.calamitycurios.packet.MechanicalHeartActivatePayload;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

@EventBusSubscriber(modid = "calamitycurios", value = Dist.CLIENT)
public final class MechanicalHeartClientEvents {
    private MechanicalHeartClientEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        // The loop consumes presses even when they are skipped, so presses made in a menu or while
        // dead do not fire later.
        while (ClientEvents.MECHANICAL_HEART_KEY.consumeClick()) {
            if (minecraft.screen != null || minecraft.player == null || !minecraft.player.isAlive()) {
                continue;
            }
            // findEquipped returns an empty stack when no heart is worn, so players without one
            // send no packets.
            if (!MechanicalHeartEvents.findEquipped(minecraft.player).isEmpty()) {
                ClientPacketDistributor.sendToServer(new MechanicalHeartActivatePayload());
            }
        }
    }
}
