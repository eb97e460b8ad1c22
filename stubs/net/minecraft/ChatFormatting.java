/* Stand-in for Minecraft's chat colours that the mod uses. */
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, DARK_PURPLE, GOLD, DARK_GRAY, GREEN, AQUA, LIGHT_PURPLE
}
