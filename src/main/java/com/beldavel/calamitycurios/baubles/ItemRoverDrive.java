/*
 * Defines a single-stack rare curio. canEquip refuses it when the player already wears a rover
 * drive or theSponge in a curio slot. Removing it calls RoverDriveEvents.removeBubbleArmor on the
 * server side only. The tooltip prints the configured shield count and cooldown.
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

public class ItemRoverDrive extends Item implements ICurioItem {

    public ItemRoverDrive(Properties props) {
        // Stack size 1 and RARE rarity are forced here, whatever properties the caller passes in.
        super(props.stacksTo(1).rarity(Rarity.RARE));
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        LivingEntity living = slotContext.entity();
        if (living instanceof Player player) {
            // A missing curios inventory makes both lookups false, so the final check still allows
            // equipping, just as orElse(true) does in the other curios.
            boolean hasRoverDrive = CuriosApi.getCuriosInventory(player)
                    .map(inv -> inv.findFirstCurio(CCItems.roverDrive.get()).isPresent())
                    .orElse(false);
            boolean hasSponge = CuriosApi.getCuriosInventory(player)
                    .map(inv -> inv.findFirstCurio(CCItems.theSponge.get()).isPresent())
                    .orElse(false);
            // Either a worn rover drive or a worn sponge blocks equipping; non-players fall
            // through to false.
            return !hasRoverDrive && !hasSponge;
        }
        return false;
    }

    @Override
    public void onUnequip(SlotContext slotContext, ItemStack newStack, ItemStack stack) {
        LivingEntity living = slotContext.entity();
        if (living instanceof Player player) {
            // The removal runs only on the logical server, so it happens once on the authoritative
            // side and not again on the client copy.
            if (!player.level().isClientSide()) {
                RoverDriveEvents.removeBubbleArmor(player);
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flagIn) {
        tooltipAdder.accept(Component.empty());
        // The shield count is passed through unscaled, unlike the percentage values in the other
        // tooltips.
        tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.roverDrive1", CalamityCuriosConfig.CONFIG_CALAMITY.roverDriveShieldCount.get()).withStyle(ChatFormatting.DARK_GRAY));
        tooltipAdder.accept(Component.empty());
        // The cooldown config value is printed as stored, without rounding or unit conversion.
        tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.roverDrive2", CalamityCuriosConfig.CONFIG_CALAMITY.roverDriveShieldCooldown.get()).withStyle(ChatFormatting.DARK_GRAY));
        tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.roverDrive3").withStyle(ChatFormatting.DARK_GRAY));
    }
}
