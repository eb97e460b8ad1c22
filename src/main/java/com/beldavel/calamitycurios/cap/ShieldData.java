/*
 * Mutable holder of a shield heart count, cooldown and last-synced heart value.
 */
package com.beldavel.calamitycurios.cap;

public class ShieldData {
    public int heartCount;
    public int cooldown;
    public int lastSyncedHearts = -1;
}
