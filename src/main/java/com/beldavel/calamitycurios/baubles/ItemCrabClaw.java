/*
 * Defines a curio that raises attack damage by a config-driven fraction while it is worn. canEquip
 * refuses any wearer that is not a player, and refuses a player who already wears the same claw
 * in a curio slot. getDefaultCurioAttributeModifiers supplies the damage modifier, and the
 * tooltip shows the same config value as a percentage. Both read the config each time they are
 * called, so they stay in step.
 */
package com.beldavel.calamitycurios.baubles;

import com.beldavel.calamitycurios.CalamityCurios;
import com.beldavel.calamitycurios.CalamityCuriosConfig;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import top.theillusivec4.curios.api.CurioAttributeModifiers;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class ItemCrabClaw extends Item implements ICurioItem {
    public ItemCrabClaw(Properties props) {
        super(props);
    }

    /**
     * A player with no curios inventory falls through to orElse(true) and is allowed, so only the
     * same claw already worn blocks equipping; a crawcarapace and a baroclaw can be worn together.
     */
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        LivingEntity living = slotContext.entity();
        if (living instanceof Player player) {
            return CuriosApi.getCuriosInventory(player)
                    .map(inv -> inv.findFirstCurio(stack.getItem()).isEmpty())
                    .orElse(true);
        } else
            return false;
    }

    public CurioAttributeModifiers getDefaultCurioAttributeModifiers(ItemStack stack) {
        CurioAttributeModifiers.Builder builder = CurioAttributeModifiers.builder();
        // ADD_MULTIPLIED_TOTAL multiplies the final attack value by one plus the bonus. With a
        // bonus of 0.2, 10 damage becomes 12.
        builder.addModifier(Attributes.ATTACK_DAMAGE, new AttributeModifier(Identifier.fromNamespaceAndPath(CalamityCurios.MODID, "attack_bonus"), CalamityCuriosConfig.CONFIG_CALAMITY.crabClawAttackBonus.get(), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        return builder.build();
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flagIn) {
        tooltipAdder.accept(Component.empty());
        // The fraction is shown as a rounded percent: 0.2 prints 20.
        tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.crabClaw1", Math.round(CalamityCuriosConfig.CONFIG_CALAMITY.crabClawAttackBonus.get() * 100d)).withStyle(ChatFormatting.DARK_PURPLE));
        tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.crabClaw2").withStyle(ChatFormatting.DARK_PURPLE));
        tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.crabClaw3").withStyle(ChatFormatting.DARK_PURPLE));
    }
}
