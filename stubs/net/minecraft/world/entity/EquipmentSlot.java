/* Stand-in for Minecraft's equipment slots. */
package net.minecraft.world.entity;

public enum EquipmentSlot {
    CHEST
}
