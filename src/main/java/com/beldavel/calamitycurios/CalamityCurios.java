/*
 * Serves as the mod's entry point. The constructor hooks each deferred registry (items, effects,
 * loot, tabs, attachments, data components) and the network setup onto the mod event bus, and
 * registers the common config. On a client install it also adds the key, render-layer and
 * render-state listeners. prefix builds identifiers in the mod's namespace.
 */
package com.beldavel.calamitycurios;

import com.beldavel.calamitycurios.event.ClientEvents;
import com.beldavel.calamitycurios.init.CCAttachments;
import com.beldavel.calamitycurios.init.CCDataComponents;
import com.beldavel.calamitycurios.init.CCEffects;
import com.beldavel.calamitycurios.init.CCItems;
import com.beldavel.calamitycurios.init.CCLoots;
import com.beldavel.calamitycurios.init.CCTabs;
import com.beldavel.calamitycurios.packet.ModNetwork;

import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLLoader;

@Mod(CalamityCurios.MODID)
public final class CalamityCurios {
    public static final String MODID = "calamitycurios";

    public CalamityCurios(IEventBus modEventBus, ModContainer container) {
        CCItems.ITEMS.register(modEventBus);
        CCEffects.EFFECTS.register(modEventBus);
        CCLoots.LOOTS.register(modEventBus);
        CCTabs.TABS.register(modEventBus);
        CCAttachments.ATTACHMENT_TYPES.register(modEventBus);
        CCDataComponents.COMPONENTS.register(modEventBus);
        // Network setup is added as a listener rather than called directly, so it runs only when
        // the bus fires that registration event.
        modEventBus.addListener(ModNetwork::register);

        container.registerConfig(net.neoforged.fml.config.ModConfig.Type.COMMON, CalamityCuriosConfig.COMMON_SPEC);

        // The client listeners are added only on the physical client, so a dedicated server never
        // subscribes these rendering and key handlers.
        if (FMLLoader.getCurrent().getDist() == Dist.CLIENT) {
            modEventBus.addListener(ClientEvents::registerKeys);
            modEventBus.addListener(ClientEvents::registerLayers);
            modEventBus.addListener(ClientEvents::attachLayers);
            modEventBus.addListener(ClientEvents::registerRenderStateModifiers);
        }
    }

    /**
     * For example, prefix("giant_shell") yields calamitycurios:giant_shell.
     */
    public static Identifier prefix(String path) {
        return Identifier.fromNamespaceAndPath(MODID, path);
    }

}
