/*
 * Defines a shield item that can also be worn as a curio. It has a fixed display name and a
 * tooltip built from three config values. canEquip lets a player wear it only while no GIANTSHELL
 * is already in their curio slots, and it refuses other entities. The class only reports the armor
 * and slowness numbers; it does not apply them itself.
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

public class ItemGiantShell extends ShieldItem implements ICurioItem {
    public ItemGiantShell(Properties props) {
        super(props);
    }

    /**
     * This looks for GIANTSHELL itself, so a second copy is refused. A player with no curios
     * inventory is allowed.
     */
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        LivingEntity living = slotContext.entity();
        if (living instanceof Player player) {
            return CuriosApi.getCuriosInventory(player)
                    .map(inv -> inv.findFirstCurio(CCItems.GIANTSHELL.get()).isEmpty())
                    .orElse(true);
        } else
            return false;
    }

    @Override
    public Component getName(ItemStack stack) {
        // The fixed translation key replaces the name the item would otherwise derive from its
        // registry id.
        return Component.translatable("item.calamitycurios.giant_shell");
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flagIn) {
        tooltipAdder.accept(Component.empty());
        tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.giantShell1", Math.round(CalamityCuriosConfig.CONFIG_CALAMITY.giantShellArmor.get())).withStyle(ChatFormatting.DARK_PURPLE));
        // Slowness is a fraction shown as a percent: 0.25 prints 25.
        tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.giantShell2", Math.round(CalamityCuriosConfig.CONFIG_CALAMITY.giantShellDashSlowness.get() * 100d)).withStyle(ChatFormatting.DARK_PURPLE));
        // This line shows the armor difference: with armor 6 and weakness armor 2 it prints 4.
        tooltipAdder.accept(Component.translatable("tooltip.calamitycurios.giantShell3", Math.round(CalamityCuriosConfig.CONFIG_CALAMITY.giantShellArmor.get() - CalamityCuriosConfig.CONFIG_CALAMITY.giantShellWeaknessArmor.get())).withStyle(ChatFormatting.DARK_PURPLE));
    }
}
