/* Stand-in for Minecraft's math helpers. */
package net.minecraft.util;

import java.awt.Color;

public final class Mth {
    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static int hsvToRgb(float hue, float saturation, float value) {
        return Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
    }
}
