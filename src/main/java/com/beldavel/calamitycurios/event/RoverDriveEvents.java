/*
 * The bubble shield of the rover drive and The Sponge: it refills after the configured cooldown,
 * takes incoming damage first and is synced to the wearer and those tracking them.
 */
package com.beldavel.calamitycurios.event;

import com.beldavel.calamitycurios.CalamityCuriosConfig;
import com.beldavel.calamitycurios.cap.ShieldData;
import com.beldavel.calamitycurios.init.CCAttachments;
import com.beldavel.calamitycurios.init.CCItems;
import com.beldavel.calamitycurios.packet.PacketBubbleShield;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import top.theillusivec4.curios.api.CuriosApi;

@EventBusSubscriber(modid = "calamitycurios")
public final class RoverDriveEvents {
    private RoverDriveEvents() {
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Only server players are handled; the client learns about the shield through the sync
        // packet.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // When both items are worn, The Sponge's cooldown and heart count win.
        boolean sponge = isWorn(player, CCItems.theSponge.get());
        if (sponge || isWorn(player, CCItems.roverDrive.get())) {
            ShieldData shield = player.getData(CCAttachments.DATA_SHIELD);
            // The refill runs only while the shield is empty. The first empty tick arms a
            // countdown of 20 ticks per second, and later ticks count it down. Rover drive
            // example: 20 s gives 400 ticks, set on tick 1 and reaching 0 on tick 401, which is
            // when the hearts return.
            if (shield.heartCount <= 0) {
                if (shield.cooldown <= 0) {
                    shield.cooldown = 20 * (sponge ? CalamityCuriosConfig.CONFIG_CALAMITY.theSpongeShieldCooldown.get()
                            : CalamityCuriosConfig.CONFIG_CALAMITY.roverDriveShieldCooldown.get());
                } else if (--shield.cooldown == 0) {
                    shield.heartCount = sponge ? CalamityCuriosConfig.CONFIG_CALAMITY.theSpongeShieldCount.get()
                            : CalamityCuriosConfig.CONFIG_CALAMITY.roverDriveShieldCount.get();
                }
            }
        }
        // Runs even when neither item is worn; sync only sends a packet when the heart count has
        // changed.
        sync(player);
    }

    @SubscribeEvent
    public static void onPlayerHurt(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        boolean sponge = isWorn(player, CCItems.theSponge.get());
        if (!sponge && !isWorn(player, CCItems.roverDrive.get())) {
            return;
        }
        if (sponge) {
            // The discount applies before the shield, so 8 damage becomes 6 at 0.25.
            event.setAmount((float) (event.getAmount() * (1.0 - CalamityCuriosConfig.CONFIG_CALAMITY.theSpongeDamageDiscount.get())));
        }
        ShieldData shield = player.getData(CCAttachments.DATA_SHIELD);
        if (shield.heartCount <= 0 || event.getAmount() <= 0.0F) {
            return;
        }
        // Each heart covers 2 points. Example: 7 damage against 2 hearts uses min(2, ceil(3.5)) =
        // 2 hearts and lets 3 through. With 3 damage against 2 hearts, both hearts are spent and
        // the event is cancelled.
        int used = Math.min(shield.heartCount, (int) Math.ceil(event.getAmount() / 2.0F));
        float rest = Math.max(0.0F, event.getAmount() - used * 2.0F);
        shield.heartCount -= used;
        if (rest <= 0.0F) {
            // Cancelling rather than setting the amount to 0 drops the hit entirely once the
            // shield covers all of it.
            event.setCanceled(true);
        } else {
            event.setAmount(rest);
        }
        sync(player);
    }

    /**
     * Clearing the cooldown too means the next worn tick starts a fresh full countdown instead of
     * resuming an old one.
     */
    public static void removeBubbleArmor(Player player) {
        ShieldData shield = player.getData(CCAttachments.DATA_SHIELD);
        shield.heartCount = 0;
        shield.cooldown = 0;
        sync(player);
    }

    /**
     * Gives The Sponge the same reset as the rover drive.
     */
    public static void removeBubbleArmorSponge(Player player) {
        removeBubbleArmor(player);
    }

    private static boolean isWorn(Player player, Item item) {
        return CuriosApi.getCuriosInventory(player)
                .map(handler -> handler.findFirstCurio(item).isPresent())
                .orElse(false);
    }

    /**
     * lastSyncedHearts records the value last sent, so a packet goes out only on change. The
     * packet carries the entity id so that both the wearer and the players tracking them update
     * the right player.
     */
    private static void sync(Player player) {
        ShieldData shield = player.getData(CCAttachments.DATA_SHIELD);
        if (shield.heartCount != shield.lastSyncedHearts) {
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, new PacketBubbleShield(player.getId(), shield.heartCount));
            shield.lastSyncedHearts = shield.heartCount;
        }
    }
}
