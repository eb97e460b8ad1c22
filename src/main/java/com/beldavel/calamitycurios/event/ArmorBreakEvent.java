/*
 * Tracks a per-player damage counter fed by hits from living attackers and, once a second, decays
 * it and applies crumbling at a level set by the counter, all behind the armor break toggle. Hits
 * reset a fade timer that the tick counts down, and decay waits until that timer reaches zero.
 */
package com.beldavel.calamitycurios.event;

import com.beldavel.calamitycurios.CalamityCuriosConfig;
import com.beldavel.calamitycurios.cap.HurtCounter;
import com.beldavel.calamitycurios.init.CCAttachments;
import com.beldavel.calamitycurios.init.CCEffects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "calamitycurios")
public final class ArmorBreakEvent {

    private ArmorBreakEvent() {
    }

    @SubscribeEvent
    public static void onCrumblingRemoved(MobEffectEvent.Remove event) {
        if (event.getEntity().level().isClientSide() || !CalamityCuriosConfig.ENABLE_ARMOR_BREAK_TWEAKS.get())
            return;

        // Keep the crumbling effect from being removed early
        if (event.getEffect().value() == CCEffects.CRUMBLING.get()) {
            // Cancelling makes removeEffect calls on crumbling, such as the cleansing effect's,
            // fail, so it stays until it runs out.
            event.setCanceled(true);
        }
    }

    /**
     * Lowest priority, so the amount read is what remains after other handlers have changed it.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerHurt(LivingIncomingDamageEvent event) {

        if (!(event.getEntity() instanceof ServerPlayer player) || !CalamityCuriosConfig.ENABLE_ARMOR_BREAK_TWEAKS.get())
            return;

        // Ignore invalid damage values
        float finalDamage = event.getAmount();
        if (!Float.isFinite(finalDamage) || finalDamage <= 0F || finalDamage >= Float.MAX_VALUE)
            return;
        // Damage with no living attacker, such as a fall or fire, adds nothing.
        if (!(event.getSource().getEntity() instanceof LivingEntity attacker))
            return;

        HurtCounter hurtCounter = player.getData(CCAttachments.HURT_COUNTER);

        // For example, a 10-point hit from a mob without the bosses tag adds 5, and from a boss
        // adds 10.
        double damageRaw = finalDamage;

        // Damage from non-boss attackers only counts half
        if (!attacker.getType().getTags().anyMatch(tagKey -> tagKey.equals(Tags.EntityTypes.BOSSES)))
            damageRaw /= 2;

        hurtCounter.setHurtCounter(hurtCounter.getHurtCounter() + damageRaw);
        hurtCounter.setHurtSinceLastDamage(CalamityCuriosConfig.CONFIG_CRUMBLING.fadeTimer.get());


    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {

        // Runs once every 20 ticks, so both the decay and the timer move one step per second.
        if (!(event.getEntity() instanceof ServerPlayer player) || !player.isAlive() || player.tickCount % 20 != 0 || !CalamityCuriosConfig.ENABLE_ARMOR_BREAK_TWEAKS.get())
            return;

        HurtCounter hurtCounter = player.getData(CCAttachments.HURT_COUNTER);
        double hurtCounterAmount = hurtCounter.getHurtCounter();

        if (hurtCounterAmount > 0) {

            // With a fade timer of 3, passes take it to 2, 1, 0, and only the fourth pass lowers
            // the counter by 1, though never below zero.
            if (hurtCounter.getHurtSinceLastDamage() == 0)
                hurtCounter.setHurtCounter(hurtCounterAmount = Math.max(0, hurtCounterAmount - 1));

            if (hurtCounterAmount >= CalamityCuriosConfig.CONFIG_CRUMBLING.level1Damage.get()) {
                // The 60-tick effect is renewed every 20 ticks, so it stays while the counter is
                // at or above level1Damage.
                player.addEffect(new MobEffectInstance(CCEffects.CRUMBLING, 60, amplifier(hurtCounterAmount),
                        false, false, true));
            }
        }

        if (hurtCounter.getHurtSinceLastDamage() > 0) {
            hurtCounter.setHurtSinceLastDamage(hurtCounter.getHurtSinceLastDamage() - 1);
        }

    }

    /**
     * Returns 0 below level2Damage, 1 below level3Damage, 2 below level4Damage, 3 below
     * level5Damage and 4 otherwise.
     */
    private static int amplifier(double hurtCounter) {
        CalamityCuriosConfig.ConfigArmorCrumbling crumbling = CalamityCuriosConfig.CONFIG_CRUMBLING;
        if (hurtCounter < crumbling.level2Damage.get()) return 0;
        if (hurtCounter < crumbling.level3Damage.get()) return 1;
        if (hurtCounter < crumbling.level4Damage.get()) return 2;
        return hurtCounter < crumbling.level5Damage.get() ? 3 : 4;
    }
}
