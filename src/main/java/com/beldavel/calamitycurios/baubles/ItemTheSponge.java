/*
 * Defines a single-stack, epic-rarity Curios accessory that cannot be worn together with itself or
 * with the rover drive. When it is removed on the server side, the player is handed to
 * RoverDriveEvents.removeBubbleArmorSponge. Its tooltip fills in the shield count, damage discount
 * and shield cooldown from the mod config.
 */
package com.beldavel.calamitycurios.baubles;

import com.beldavel.calamitycurios.CalamityCuriosConfig;
import com.beldavel.calamitycurios.event.RoverDriveEvents;
import com.beldavel.calamitycurios.init.CCItems;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class ItemTheSponge extends Item implements ICurioItem {
    public ItemTheSponge(Properties properties) {
        // The stack size of one and the rarity are forced here, overriding whatever the caller set
        // in the properties.
        super(properties.stacksTo(1).rarity(Rarity.EPIC));
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        if (entity instanceof Player player) {
            // Both lookups default to false when the player has no curios inventory, so equipping
            // is then allowed; for non-players it is always refused.
            boolean hasSponge = CuriosApi.getCuriosInventory(player)
                    .map(handler -> handler.findFirstCurio(CCItems.theSponge.get()).isPresent())
                    .orElse(false);
            boolean hasRoverDrive = CuriosApi.getCuriosInventory(player)
                    .map(handler -> handler.findFirstCurio(CCItems.roverDrive.get()).isPresent())
                    .orElse(false);
            return !hasSponge && !hasRoverDrive;
        }
        return false;
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        // The call runs only on the logical server; an unequip seen on the client does nothing
        // here.
        if (entity instanceof Player player && !player.level().isClientSide()) {
            RoverDriveEvents.removeBubbleArmorSponge(player);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> lines, TooltipFlag flag) {
        lines.accept(Component.empty());
        lines.accept(Component.translatable("tooltip.calamitycurios.theSponge1",
                CalamityCuriosConfig.CONFIG_CALAMITY.theSpongeShieldCount.get())
                .withStyle(ChatFormatting.GOLD));
        // The discount fraction is shown as a rounded whole percent, so 0.25 becomes 25, while the
        // count and cooldown lines pass their config values unchanged.
        lines.accept(Component.translatable("tooltip.calamitycurios.theSponge2",
                Math.round(CalamityCuriosConfig.CONFIG_CALAMITY.theSpongeDamageDiscount.get() * 100))
                .withStyle(ChatFormatting.GOLD));
        lines.accept(Component.empty());
        lines.accept(Component.translatable("tooltip.calamitycurios.theSponge3",
                CalamityCuriosConfig.CONFIG_CALAMITY.theSpongeShieldCooldown.get())
                .withStyle(ChatFormatting.GOLD));
        lines.accept(Component.translatable("tooltip.calamitycurios.theSponge4")
                .withStyle(ChatFormatting.GOLD));
    }
}
