/* Applies the shell and Absorber values their tooltips show, while they are worn. */
package com.beldavel.calamitycurios.event;

import com.beldavel.calamitycurios.CalamityCurios;
import com.beldavel.calamitycurios.CalamityCuriosConfig;
import com.beldavel.calamitycurios.init.CCItems;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import top.theillusivec4.curios.api.CuriosApi;

/**
 * The annotation registers these static handlers on the game event bus.
 */
@EventBusSubscriber(modid = "calamitycurios")
public final class CurioEffectEvents {
    private CurioEffectEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Only server players are handled, so attribute changes and damage cuts are decided on the
        // server.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // The config is read again on every tick, so edited values take effect on the next tick.
        CalamityCuriosConfig.ConfigCalamity config = CalamityCuriosConfig.CONFIG_CALAMITY;
        // Each shell keeps its own modifier ids under its name, so wearing one shell never
        // overwrites the other's modifiers.
        applyShell(player, CCItems.GIANTSHELL.get(), "giant_shell", config.giantShellArmor.get(),
                config.giantShellWeaknessArmor.get(), config.giantShellDashSlowness.get());
        applyShell(player, CCItems.giantTurtleShell.get(), "giant_tortoise_shell", config.giantTurtleShellArmor.get(),
                config.giantTurtleShellWeaknessArmor.get(), config.giantTurtleShellDashSlowness.get());
    }

    @SubscribeEvent
    public static void onPlayerHurt(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && isWorn(player, CCItems.theAbsorber.get())) {
            // The Absorber scales the amount, for example 4 damage at 0.25 becomes 3.
            event.setAmount((float) (event.getAmount() * (1.0 - CalamityCuriosConfig.CONFIG_CALAMITY.theAbsorberAbsorb.get())));
        }
    }

    /**
     * Armor is the configured value minus the Weakness loss, for example 6 - 2 = 4. The result can
     * go negative if the loss is larger than the armor. An amount of exactly 0 removes the
     * modifier instead of adding it.
     */
    private static void applyShell(Player player, Item shell, String name, double armor, double weaknessArmor, double slowness) {
        boolean worn = isWorn(player, shell);
        updateModifier(player, Attributes.ARMOR, CalamityCurios.prefix(name + "_armor"),
                worn ? armor - (player.hasEffect(MobEffects.WEAKNESS) ? weaknessArmor : 0.0) : 0.0,
                AttributeModifier.Operation.ADD_VALUE);
        // ADD_MULTIPLIED_TOTAL with -0.25 multiplies the final speed by 0.75, for example 0.1
        // becomes 0.075. The modifier is only present while the shell is worn and the player is
        // sprinting.
        updateModifier(player, Attributes.MOVEMENT_SPEED, CalamityCurios.prefix(name + "_dash"),
                worn && player.isSprinting() ? -slowness : 0.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    /**
     * A zero amount removes the modifier by id, so taking off a shell or stopping a sprint leaves
     * nothing behind. The modifiers are transient, so they are not saved with the player and are
     * re-added by the next tick.
     */
    private static void updateModifier(Player player, Holder<Attribute> attribute, Identifier id, double amount, AttributeModifier.Operation operation) {
        AttributeInstance instance = player.getAttribute(attribute);
        if (amount == 0.0) {
            instance.removeModifier(id);
        } else {
            instance.addOrUpdateTransientModifier(new AttributeModifier(id, amount, operation));
        }
    }

    /**
     * A player without a Curios inventory counts as not wearing the item.
     */
    private static boolean isWorn(Player player, Item item) {
        return CuriosApi.getCuriosInventory(player)
                .map(handler -> handler.findFirstCurio(item).isPresent())
                .orElse(false);
    }
}
