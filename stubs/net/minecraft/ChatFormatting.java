/* Stand-in for Minecraft's chat colours: only the ones the mod styles text with. */
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, DARK_PURPLE, GOLD, DARK_GRAY, GREEN, AQUA, LIGHT_PURPLE
}
