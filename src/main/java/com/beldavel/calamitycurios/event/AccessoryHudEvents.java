/*
 * On the client, draws the soul heart HUD right after the vanilla health bar layer, so it appears
 * over the hearts.
 */
package com.beldavel.calamitycurios.event;

import com.beldavel.calamitycurios.baubles.soulheart.SoulHeartClientHandler;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@EventBusSubscriber(modid = "calamitycurios", value = Dist.CLIENT)
public final class AccessoryHudEvents {
    private AccessoryHudEvents() {
    }

    @SubscribeEvent
    public static void onGuiLayer(RenderGuiLayerEvent.Post event) {
        var mc = Minecraft.getInstance();
        // Skipped for every other layer, when no local player exists, or when the GUI is hidden.
        if (event.getName().equals(VanillaGuiLayers.PLAYER_HEALTH)
                && mc.player != null && !mc.options.hideGui) {
            SoulHeartClientHandler.renderHUD(event.getGuiGraphics(), mc.player, null);
        }
    }
}
