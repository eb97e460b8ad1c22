/*
 * Defines a shield item that can also be worn as a curio. It is built like the giant shell but has
 * its own config values and a four-line tooltip. canEquip refuses non-players, and refuses a
 * player who already has a giantTurtleShell in a curio slot. getName returns a fixed translation
 * key. The tooltip reads the turtle-shell armor, weakness armor and dash-slowness settings each
 * time it is shown.
 */
package com.beldavel.calamitycurios.baubles;

import com.beldavel.calamitycurios.CalamityCuriosConfig;
import com.beldavel.calamitycurios.init.CCItems;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class ItemGiantTurtleShell extends ShieldItem implements ICurioItem {
    public ItemGiantTurtleShell(Properties props) {
        super(props);
    }

    /**
     * A missing curios inventory gives orElse(true), so only a turtle shell that is already worn
     * blocks equipping.
     */
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        LivingEntity living = slotContext.entity();
        if (living instanceof Player player) {
            return CuriosApi.getCuriosInventory(player)
                    .map(inv -> inv.findFirstCurio(CCItems.giantTurtleShell.get()).isEmpty())
                    .orElse(true);
        } else
            return false;
    }

    @Override
    public Component getName(ItemStack stack) {
        // The fixed key replaces the name derived from the registry id.
        return Component.translatable("item.calamitycurios.giant_tortoise_shell");
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flagIn) {
        tooltipAdder.accept(Component.empty());
        // The armor value is rounded for display, so 7.6 shows as 8.
        tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.giantTortoiseShell1", Math.round(CalamityCuriosConfig.CONFIG_CALAMITY.giantTurtleShellArmor.get())).withStyle(ChatFormatting.DARK_PURPLE));
        tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.giantTortoiseShell2").withStyle(ChatFormatting.DARK_PURPLE));
        // Dash slowness is a fraction shown as a percent: 0.3 prints 30.
        tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.giantTortoiseShell3", Math.round(CalamityCuriosConfig.CONFIG_CALAMITY.giantTurtleShellDashSlowness.get() * 100)).withStyle(ChatFormatting.DARK_PURPLE));
        // This line shows armor minus weakness armor: 8 and 3 print 5.
        tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.giantTortoiseShell4", Math.round(CalamityCuriosConfig.CONFIG_CALAMITY.giantTurtleShellArmor.get() - CalamityCuriosConfig.CONFIG_CALAMITY.giantTurtleShellWeaknessArmor.get())).withStyle(ChatFormatting.DARK_PURPLE));
    }
}
