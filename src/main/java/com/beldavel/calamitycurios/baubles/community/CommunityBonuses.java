/*
 * Maps a count of unique defeated bosses to flat stat bonuses and a compounding damage multiplier,
 * and holds static rules for which entities count as bosses and which health points are bonus
 * ones.
 */
package com.beldavel.calamitycurios.baubles.community;

import java.util.Collection;

/**
 * Stat bonuses from the unique bosses a player has defeated. Each boss is worth
 * one stack; the number of stacks is limited by the given maximum.
 */
public record CommunityBonuses(int stacks) {

    public CommunityBonuses {
        // Negative counts become zero, so no bonus goes below zero.
        stacks = Math.max(0, stacks);
    }

    public static CommunityBonuses forProgress(int uniqueBosses, int maximum) {
        // Caps the count at maximum, with a negative maximum acting as 0: 12 bosses with a maximum
        // of 10 give 10 stacks.
        return new CommunityBonuses(Math.min(Math.max(0, uniqueBosses), Math.max(0, maximum)));
    }

    /** One point of health per stack. */
    public double maxHealth() {
        return stacks;
    }

    public double attackDamage() {
        return stacks * 0.5;
    }

    public double movementSpeed() {
        return stacks * 0.002;
    }

    public double jumpStrength() {
        return stacks * 0.002;
    }

    public double safeFallDistance() {
        return stacks * 0.002;
    }

    /** Each unique boss multiplies the remaining incoming damage by 0.99. */
    public double damageMultiplier() {
        // For example, 10 stacks give 0.99^10, about 0.904.
        return Math.pow(0.99, stacks);
    }

    /** True when the point lies in the range from firstBonusPoint (inclusive) to maximumPoint (exclusive). */
    public static boolean isBonusHealthPoint(int point, int firstBonusPoint, int maximumPoint) {
        return point >= firstBonusPoint && point < maximumPoint;
    }

    /** Blacklisted ids are always denied; otherwise a non-empty whitelist decides, else the boss tag does. */
    public static boolean allowsBoss(String entityId, boolean taggedBoss,
                                     Collection<? extends String> whitelist,
                                     Collection<? extends String> blacklist) {
        // With a whitelist of [a], a tagged entity b is refused.
        return !blacklist.contains(entityId)
                && (whitelist.isEmpty() ? taggedBoss : whitelist.contains(entityId));
    }
}
