/* Stand-in for Minecraft's player model types, one renderer each. */
package net.minecraft.world.entity.player;

public enum PlayerModelType {
    WIDE, SLIM
}
