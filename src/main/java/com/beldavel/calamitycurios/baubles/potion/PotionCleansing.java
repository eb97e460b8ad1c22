/*
 * Beneficial effect that, on every tick, strips each non-beneficial effect from its holder.
 */
package com.beldavel.calamitycurios.baubles.potion;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class PotionCleansing extends MobEffect {

    public PotionCleansing() {
        super(MobEffectCategory.BENEFICIAL, 0x21C0DC);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entityLivingBaseIn, int amplifier) {
        // Iterates a copy because removeEffect changes the active-effect map during the loop;
        // harmful and neutral effects both go, though ArmorBreakEvent cancels the removal of
        // crumbling while armor break tweaks are on.
        for (MobEffectInstance effect : List.copyOf(entityLivingBaseIn.getActiveEffects()))
            if (effect.getEffect().value().getCategory() != MobEffectCategory.BENEFICIAL)
                entityLivingBaseIn.removeEffect(effect.getEffect());

        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
