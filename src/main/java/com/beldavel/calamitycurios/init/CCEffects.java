/*
 * Registers the mod's two effects: crumbling, which armor break applies, and cleansing.
 */
package com.beldavel.calamitycurios.init;

import com.beldavel.calamitycurios.baubles.potion.PotionCleansing;
import com.beldavel.calamitycurios.baubles.potion.PotionCrumbling;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CCEffects {
    /**
     * Entries exist only once this register is attached to the mod event bus.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, "calamitycurios");

    /**
     * Registered as calamitycurios:crumbling and then calamitycurios:cleansing; the load test
     * expects this order.
     */
    public static final DeferredHolder<MobEffect, PotionCrumbling> CRUMBLING = EFFECTS.register("crumbling", PotionCrumbling::new);
    public static final DeferredHolder<MobEffect, PotionCleansing> CLEANSING = EFFECTS.register("cleansing", PotionCleansing::new);
}
