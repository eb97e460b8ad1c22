/*
 * Client-side registration hooks for the mechanical heart key binding, the accessory model layers,
 * and the player accessory render layer with the per-avatar data it draws from. Layer definitions
 * registered here are baked into the entity model set that attachLayers passes to each
 * PlayerAccessoryLayer, and registerRenderStateModifiers fills the ACCESSORIES render data keyed
 * by that layer.
 */
package com.beldavel.calamitycurios.event;

import com.beldavel.calamitycurios.CalamityCurios;
import com.beldavel.calamitycurios.baubles.client.ModelAbsorber;
import com.beldavel.calamitycurios.baubles.client.ModelBubbleShield;
import com.beldavel.calamitycurios.baubles.client.PlayerAccessoryLayer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelType;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.renderstate.AvatarRenderStateModifier;
import net.neoforged.neoforge.client.renderstate.RegisterRenderStateModifiersEvent;
import org.lwjgl.glfw.GLFW;

public final class ClientEvents {

    /**
     * Defaults to the H key, under a controls category registered with the mod's prefix.
     */
    public static final KeyMapping MECHANICAL_HEART_KEY = new KeyMapping(
            "key.calamitycurios.mechanical_heart",
            GLFW.GLFW_KEY_H,
            KeyMapping.Category.register(CalamityCurios.prefix("controls")));

    private ClientEvents() {
    }

    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(MECHANICAL_HEART_KEY);
    }

    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each layer location is paired with the factory that builds its mesh.
        event.registerLayerDefinition(ModelBubbleShield.LAYER_LOCATION,
                ModelBubbleShield::createBodyLayer);
        event.registerLayerDefinition(ModelAbsorber.LAYER_LOCATION,
                ModelAbsorber::createBodyLayer);
        event.registerLayerDefinition(PlayerAccessoryLayer.HEART_LAYER,
                PlayerAccessoryLayer::createHeartLayer);
    }

    @SuppressWarnings("unchecked")
    public static void attachLayers(EntityRenderersEvent.AddLayers event) {
        // Each player model type has its own renderer, so the layer is added once per type, and a
        // type with no renderer is skipped.
        for (PlayerModelType skin : event.getSkins()) {
            AvatarRenderer<AbstractClientPlayer> renderer = event.getPlayerRenderer(skin);
            if (renderer == null) continue;
            renderer.addLayer(new PlayerAccessoryLayer(renderer, event.getEntityModels()));
        }
    }

    public static void registerRenderStateModifiers(RegisterRenderStateModifiersEvent event) {
        // Runs for each avatar as its render state is extracted.
        event.registerAvatarEntityModifier(new AvatarRenderStateModifier() {
            @Override
            public <T extends Avatar & ClientAvatarEntity> void accept(T avatar, AvatarRenderState state) {
                // Non-player avatars get null, so they carry no accessory data into rendering.
                state.setRenderData(PlayerAccessoryLayer.ACCESSORIES,
                        avatar instanceof Player player
                                ? PlayerAccessoryLayer.extract(player)
                                : null);
            }
        });
    }

}
