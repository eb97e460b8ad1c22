/*
 * One class backs several jelly items and tells them apart by which registered item the stack
 * holds. canEquip allows one copy of each variant per player, because it searches for the stack's
 * own item, so different jellies can be worn together. Only greenJelly and grandGelatin get a
 * movement-speed modifier, and both take it from the same config value. The tooltip adds
 * per-variant lines; the blueJelly and pinkJelly lines carry no numbers.
 */
package com.beldavel.calamitycurios.baubles;

import com.beldavel.calamitycurios.CalamityCurios;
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

public class ItemJelly extends Item implements ICurioItem {
    public ItemJelly(Properties props) {
        super(props);
    }

    /**
     * The search uses stack.getItem() rather than one fixed item, so a worn blueJelly blocks
     * another blueJelly but not a pinkJelly. Non-players are refused. A player with no curios
     * inventory is allowed.
     */
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        LivingEntity living = slotContext.entity();
        if (living instanceof Player player) {
            Item item = stack.getItem();
            return CuriosApi.getCuriosInventory(player)
                    .map(inv -> inv.findFirstCurio(item).isEmpty())
                    .orElse(true);
        } else
            return false;
    }

    /**
     * Variants other than greenJelly and grandGelatin return an empty modifier set.
     */
    public CurioAttributeModifiers getDefaultCurioAttributeModifiers(ItemStack stack) {
        CurioAttributeModifiers.Builder builder = CurioAttributeModifiers.builder();
        // ADD_MULTIPLIED_TOTAL scales final speed by one plus the config value. A base speed of
        // 0.1 with 0.15 becomes 0.115. Both variants use the same modifier identifier.
        if (stack.is(CCItems.greenJelly.get()) || stack.is(CCItems.grandGelatin.get()))
            builder.addModifier(
                    Attributes.MOVEMENT_SPEED,
                    new AttributeModifier(Identifier.fromNamespaceAndPath(CalamityCurios.MODID, "movement_speed"), CalamityCuriosConfig.CONFIG_CALAMITY.greenJellySpeed.get(), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
            );
        return builder.build();
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flagIn) {
        tooltipAdder.accept(Component.empty());
        // Each if tests one variant, so a stack adds the lines for whichever variant it is.
        if (stack.is(CCItems.blueJelly.get())) {
            tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.blueJelly1").withStyle(ChatFormatting.AQUA));
            tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.blueJelly2").withStyle(ChatFormatting.AQUA));
        }
        if (stack.is(CCItems.pinkJelly.get())) {
            tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.pinkJelly1").withStyle(ChatFormatting.LIGHT_PURPLE));
            tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.pinkJelly2").withStyle(ChatFormatting.LIGHT_PURPLE));
        }
        if (stack.is(CCItems.greenJelly.get()))
            tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.greenJelly1", Math.round(CalamityCuriosConfig.CONFIG_CALAMITY.greenJellySpeed.get() * 100d)).withStyle(ChatFormatting.GREEN));
        if (stack.is(CCItems.grandGelatin.get())) {
            // grandGelatin shows greenJellySpeed as its percentage, matching the modifier it
            // receives: 0.15 prints 15.
            tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.grandGelatin1", Math.round(CalamityCuriosConfig.CONFIG_CALAMITY.greenJellySpeed.get() * 100d)).withStyle(ChatFormatting.DARK_PURPLE));
            tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.grandGelatin2").withStyle(ChatFormatting.DARK_PURPLE));
            tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.grandGelatin3").withStyle(ChatFormatting.DARK_PURPLE));
        }
    }
}
