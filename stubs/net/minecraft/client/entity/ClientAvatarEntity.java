/* Stand-in for Minecraft's marker of client-side avatars. */
package net.minecraft.client.entity;

public interface ClientAvatarEntity {
}
