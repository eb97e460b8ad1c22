/* Stand-in for Minecraft's client avatar marker. */
package net.minecraft.client.entity;

public interface ClientAvatarEntity {
}
