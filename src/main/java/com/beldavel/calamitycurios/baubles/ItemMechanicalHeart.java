/*
 * Defines a curio with no equip rule or attribute modifiers of its own. Its only behaviour is a
 * tooltip that names the activation key and the experience-level cost. EXPERIENCE_LEVEL_COST is a
 * public constant, so other code can use the same number the tooltip prints.
 */
package com.beldavel.calamitycurios.baubles;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public final class ItemMechanicalHeart extends Item implements ICurioItem {
    public static final int EXPERIENCE_LEVEL_COST = 5;

    public ItemMechanicalHeart(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(
            ItemStack stack,
            TooltipContext context,
            TooltipDisplay tooltipDisplay,
            Consumer<Component> components,
            TooltipFlag flag
    ) {
        components.accept(Component.empty());
        components.accept(Component.translatable("tooltip.calamitycurios.mechanical_heart1").withStyle(ChatFormatting.DARK_PURPLE));
        // Component.keybind resolves to the player's current binding when the tooltip is drawn, so
        // the text follows any rebinding.
        components.accept(Component.translatable("tooltip.calamitycurios.mechanical_heart.activate", Component.keybind("key.calamitycurios.mechanical_heart"), EXPERIENCE_LEVEL_COST).withStyle(ChatFormatting.DARK_PURPLE));
    }
}
