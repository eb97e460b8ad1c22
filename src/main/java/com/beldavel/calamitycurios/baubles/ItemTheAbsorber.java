/*
 * Defines a Curios accessory that a player may wear only one of at a time, and that adds a
 * movement speed multiplier and a flat armor bonus, both read from the mod config. canEquip checks
 * the wearer's curios inventory for an existing copy. getDefaultCurioAttributeModifiers builds the
 * two modifiers, and appendHoverText turns the same config values into whole percentages for the
 * tooltip.
 */
package com.beldavel.calamitycurios.baubles;

import com.beldavel.calamitycurios.CalamityCuriosConfig;
import com.beldavel.calamitycurios.init.CCItems;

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

public class ItemTheAbsorber extends Item implements ICurioItem {
    public ItemTheAbsorber(Properties properties) {
        super(properties);
    }

    /**
     * Only players can equip it. It is refused when a copy is already worn anywhere in their
     * curios, and allowed when they have no curios inventory at all, because orElse(true) covers
     * the empty Optional.
     */
    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        if (entity instanceof Player player) {
            return CuriosApi.getCuriosInventory(player)
                    .map(handler -> handler.findFirstCurio(CCItems.theAbsorber.get()).isEmpty())
                    .orElse(true);
        }
        return false;
    }

    @Override
    public CurioAttributeModifiers getDefaultCurioAttributeModifiers(ItemStack stack) {
        CurioAttributeModifiers.Builder modifiers = CurioAttributeModifiers.builder();
        // ADD_MULTIPLIED_TOTAL scales the final speed by one plus the config value, so 0.1 gives
        // 110% speed. The armor value below is added as plain points.
        modifiers.addModifier(Attributes.MOVEMENT_SPEED, new AttributeModifier(
                Identifier.fromNamespaceAndPath("calamitycurios", "movement_speed"),
                CalamityCuriosConfig.CONFIG_CALAMITY.greenJellySpeed.get(),
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        modifiers.addModifier(Attributes.ARMOR, new AttributeModifier(
                Identifier.fromNamespaceAndPath("calamitycurios", "armor_bonus"),
                CalamityCuriosConfig.CONFIG_CALAMITY.theAbsorberShellArmor.get(),
                AttributeModifier.Operation.ADD_VALUE));
        return modifiers.build();
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> lines, TooltipFlag flag) {
        lines.accept(Component.empty());
        // The speed fraction is shown as a rounded percent, so 0.1 becomes 10, matching the
        // modifier built above.
        lines.accept(Component.translatable("tooltip.calamitycurios.theAbsorber1",
                Math.round(CalamityCuriosConfig.CONFIG_CALAMITY.greenJellySpeed.get() * 100))
                .withStyle(ChatFormatting.DARK_PURPLE));
        lines.accept(Component.translatable("tooltip.calamitycurios.theAbsorber2").withStyle(ChatFormatting.DARK_PURPLE));
        lines.accept(Component.translatable("tooltip.calamitycurios.theAbsorber3").withStyle(ChatFormatting.DARK_PURPLE));
        lines.accept(Component.translatable("tooltip.calamitycurios.theAbsorber4").withStyle(ChatFormatting.DARK_PURPLE));
        lines.accept(Component.translatable("tooltip.calamitycurios.theAbsorber5").withStyle(ChatFormatting.DARK_PURPLE));
        lines.accept(Component.translatable("tooltip.calamitycurios.theAbsorber6").withStyle(ChatFormatting.DARK_PURPLE));
        // The absorb fraction is likewise rounded to a whole percent, so 0.25 becomes 25; within
        // this class it is only displayed, not applied.
        lines.accept(Component.translatable("tooltip.calamitycurios.theAbsorber7",
                Math.round(CalamityCuriosConfig.CONFIG_CALAMITY.theAbsorberAbsorb.get() * 100))
                .withStyle(ChatFormatting.DARK_PURPLE));
    }
}
