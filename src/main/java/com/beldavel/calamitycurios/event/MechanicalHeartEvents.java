/*
 * Server-side logic for the mechanical heart. findEquipped finds the first heart in the player's
 * curios inventory and is also used by the client key handler. activate checks, in order, that the
 * player is alive and not spectating, that a heart is worn, and that the player has enough levels.
 * It deducts five levels before applying the golden apple's consume effects.
 */
package com.beldavel.calamitycurios.event;

import com.beldavel.calamitycurios.baubles.ItemMechanicalHeart;
import com.beldavel.calamitycurios.init.CCItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Consumable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public final class MechanicalHeartEvents {
    private MechanicalHeartEvents() {
    }

    /**
     * Returns ItemStack.EMPTY when the player has no curios inventory or no heart, so callers test
     * isEmpty rather than null.
     */
    public static ItemStack findEquipped(Player player) {
        return CuriosApi.getCuriosInventory(player)
                .flatMap(handler -> handler.findFirstCurio(CCItems.MECHANICAL_HEART.get()))
                .map(SlotResult::stack)
                .orElse(ItemStack.EMPTY);
    }

    public static void activate(ServerPlayer player) {
        if (!player.isAlive() || player.isSpectator()) {
            return;
        }
        ItemStack heart = findEquipped(player);
        if (heart.isEmpty()) {
            return;
        }
        // A player with 4 levels only gets the message and keeps their levels; one with 7 drops to
        // 2.
        if (player.experienceLevel < ItemMechanicalHeart.EXPERIENCE_LEVEL_COST) {
            player.sendOverlayMessage(Component
                    .translatable("message.calamitycurios.mechanical_heart.insufficient", ItemMechanicalHeart.EXPERIENCE_LEVEL_COST)
                    .withStyle(ChatFormatting.DARK_RED));
            return;
        }

        player.giveExperienceLevels(-ItemMechanicalHeart.EXPERIENCE_LEVEL_COST);

        // Apply the golden apple's consume effects without an actual item
        ItemStack apple = new ItemStack(Items.GOLDEN_APPLE);
        // The stack is created just for this call, so whatever onConsume does to it leaves the
        // player's inventory alone.
        Consumable consumable = apple.get(DataComponents.CONSUMABLE);
        consumable.onConsume(player.level(), player, apple);
    }
}
