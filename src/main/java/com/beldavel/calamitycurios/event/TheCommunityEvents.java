/*
 * Records which boss types each player has killed. While the community curio is worn, the count of
 * those still allowed by config becomes attribute bonuses and a scaling of incoming damage. Kills
 * are recorded on death. Each player tick recomputes the bonuses, applies them as transient
 * modifiers under one shared id, and syncs progress when the stored progress reports it is needed.
 * Login, respawn and dimension changes force a sync. Stored kills are filtered against the current
 * whitelist and blacklist each time they are read, so config changes take effect without rewriting
 * saved progress.
 */
package com.beldavel.calamitycurios.event;

import com.beldavel.calamitycurios.CalamityCuriosConfig;
import com.beldavel.calamitycurios.baubles.community.CommunityBonuses;
import com.beldavel.calamitycurios.cap.CommunityProgress;
import com.beldavel.calamitycurios.init.CCAttachments;
import com.beldavel.calamitycurios.init.CCItems;
import com.beldavel.calamitycurios.packet.CommunityProgressSyncPayload;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import top.theillusivec4.curios.api.CuriosApi;

@EventBusSubscriber(modid = "calamitycurios")
public final class TheCommunityEvents {
    /**
     * One id serves all five attributes; an attribute instance keeps at most one modifier per id,
     * so updateModifier can find and replace it.
     */
    public static final Identifier MODIFIER_ID = Identifier.fromNamespaceAndPath("calamitycurios", "the_community");

    private TheCommunityEvents() {
    }

    /**
     * Lowest priority lets other listeners cancel the death first. Canceled events are not
     * delivered here because receiveCanceled is not set.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBossDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.level().isClientSide() || entity instanceof Player) {
            return;
        }
        // Uses the damage source's entity when it is a server player, otherwise the dying entity's
        // kill credit. This covers deaths whose source carries no player.
        ServerPlayer killer = event.getSource().getEntity() instanceof ServerPlayer direct ? direct
                : entity.getKillCredit() instanceof ServerPlayer credited ? credited : null;
        Identifier entityId = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        if (killer == null || !isAllowedBoss(entityId.toString())) {
            return;
        }

        CommunityProgress progress = killer.getData(CCAttachments.COMMUNITY_PROGRESS);
        // Bonuses and client progress are refreshed at once only when recordKill returns true.
        if (progress.recordKill(entityId)) {
            updateBonuses(killer);
            syncProgress(killer);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // Runs every server tick for each player. updateModifier's early return stops modifiers
        // from being re-added when nothing changed.
        updateBonuses(player);
        int count = eligibleBossCount(player);
        CommunityProgress progress = player.getData(CCAttachments.COMMUNITY_PROGRESS);
        // syncProgress stores the sent count and maximum through markSent, and needsSync is given
        // the current values to compare.
        if (progress.needsSync(count, maximum())) {
            syncProgress(player, count);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onDamage(LivingDamageEvent.Pre event) {
        // Highest priority applies the multiplier before other Pre listeners adjust damage. For
        // example, 10 damage with a multiplier of 0.8 becomes 8. Zero damage is left alone.
        if (event.getEntity() instanceof ServerPlayer player && event.getNewDamage() > 0.0f && isEquipped(player)) {
            event.setNewDamage((float) (event.getNewDamage() * bonuses(player).damageMultiplier()));
        }
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            giveStarterItem(player);
            syncProgress(player);
        }
    }

    private static void giveStarterItem(ServerPlayer player) {
        // The flag is set whether or not the item was given, so a player who joined while the
        // option was off never receives it later.
        if (player.getData(CCAttachments.COMMUNITY_STARTER_CHECKED)) {
            return;
        }
        if (CalamityCuriosConfig.CONFIG_COMMUNITY.giveOnFirstJoin.get()) {
            ItemStack stack = CCItems.theCommunity.toStack();
            // When the inventory is full, the stack is dropped at the player instead.
            if (!player.getInventory().add(stack)) {
                player.drop(stack, false);
            }
        }
        player.setData(CCAttachments.COMMUNITY_STARTER_CHECKED, true);
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            syncProgress(player);
        }
    }

    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            syncProgress(player);
        }
    }

    public static boolean isEquipped(Player player) {
        return CuriosApi.getCuriosInventory(player)
                .map(handler -> handler.findFirstCurio(stack -> stack.is(CCItems.theCommunity.get())).isPresent())
                .orElse(false);
    }

    public static boolean isAllowedBoss(String id) {
        // The ender dragon and the wither count as bosses alongside the bosses tag. Unregistered
        // ids count as untagged.
        boolean bossTagged = BuiltInRegistries.ENTITY_TYPE.getOptional(Identifier.parse(id))
                .map(type -> type == EntityType.ENDER_DRAGON
                        || type == EntityType.WITHER
                        || type.builtInRegistryHolder().is(Tags.EntityTypes.BOSSES))
                .orElse(false);
        // Combines the tag result with the configured whitelist and blacklist.
        return CommunityBonuses.allowsBoss(id, bossTagged,
                CalamityCuriosConfig.CONFIG_COMMUNITY.bossWhitelist.get(),
                CalamityCuriosConfig.CONFIG_COMMUNITY.bossBlacklist.get());
    }

    public static int eligibleBossCount(Player player) {
        // Stored boss ids are re-checked on every call, so a boss later blacklisted stops
        // counting.
        return (int) player.getData(CCAttachments.COMMUNITY_PROGRESS).defeatedBosses().stream()
                .filter(TheCommunityEvents::isAllowedBoss)
                .count();
    }

    public static CommunityBonuses bonuses(Player player) {
        return CommunityBonuses.forProgress(eligibleBossCount(player), maximum());
    }

    private static int maximum() {
        return CalamityCuriosConfig.CONFIG_COMMUNITY.maxBossKills.get();
    }

    public static void updateBonuses(ServerPlayer player) {
        // Without the curio, zero-progress bonuses are applied; updateModifier then removes each
        // modifier whose amount is not positive.
        applyBonuses(player, isEquipped(player) ? bonuses(player) : new CommunityBonuses(0));
    }

    public static void removeBonuses(ServerPlayer player) {
        applyBonuses(player, new CommunityBonuses(0));
    }

    private static void applyBonuses(Player player, CommunityBonuses bonuses) {
        updateModifier(player, Attributes.MAX_HEALTH, bonuses.maxHealth());
        updateModifier(player, Attributes.ATTACK_DAMAGE, bonuses.attackDamage());
        updateModifier(player, Attributes.MOVEMENT_SPEED, bonuses.movementSpeed());
        updateModifier(player, Attributes.JUMP_STRENGTH, bonuses.jumpStrength());
        updateModifier(player, Attributes.SAFE_FALL_DISTANCE, bonuses.safeFallDistance());
        // Clamps health after a lowered maximum. With a base of 20 and a +6 bonus removed, a
        // player at 26 drops to 20.
        if (player.getHealth() > player.getMaxHealth()) {
            player.setHealth(player.getMaxHealth());
        }
    }

    private static void updateModifier(Player player, Holder<Attribute> attribute, double amount) {
        AttributeInstance instance = player.getAttribute(attribute);
        if (instance == null) {
            return;
        }
        // Skip re-adding when the current modifier already matches
        AttributeModifier existing = instance.getModifier(MODIFIER_ID);
        if (existing != null && existing.amount() == amount && existing.operation() == AttributeModifier.Operation.ADD_VALUE) {
            return;
        }
        instance.removeModifier(MODIFIER_ID);
        // A zero or negative amount only removes the modifier. Transient modifiers are not saved
        // with the player, so the tick handler reapplies them.
        if (amount > 0.0) {
            instance.addTransientModifier(new AttributeModifier(MODIFIER_ID, amount, AttributeModifier.Operation.ADD_VALUE));
        }
    }

    private static void syncProgress(ServerPlayer player) {
        syncProgress(player, eligibleBossCount(player));
    }

    private static void syncProgress(ServerPlayer player, int count) {
        // Marks the values as sent only after sending them, so needsSync compares against what the
        // client last received.
        PacketDistributor.sendToPlayer(player, new CommunityProgressSyncPayload(count, maximum()));
        player.getData(CCAttachments.COMMUNITY_PROGRESS).markSent(count, maximum());
    }
}
