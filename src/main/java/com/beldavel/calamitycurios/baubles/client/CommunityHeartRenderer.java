/*
 * Paints a coloured overlay, pixel by pixel, over the parts of health hearts that fall in the
 * max-health range added by the community modifier. render is called with one heart at a time. It
 * derives the bonus range from the MAX_HEALTH modifier, asks CommunityBonuses which half-hearts
 * fall in it, and colours each masked pixel with a hue that cycles over time and shifts along the
 * row.
 */
package com.beldavel.calamitycurios.baubles.client;

import com.beldavel.calamitycurios.baubles.community.CommunityBonuses;
import com.beldavel.calamitycurios.event.TheCommunityEvents;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public final class CommunityHeartRenderer {
    /**
     * A 9x9 mask read row by row: '.' is left unpainted, 'h' gets low saturation and 's' reduced
     * brightness. The outer rows and columns are never visited by the loop.
     */
    private static final String[] PIXELS = {
            ".........",
            "..cc.cc..",
            ".chccccc.",
            ".ccccccc.",
            ".scccccs.",
            "..scccs..",
            "...scs...",
            "....s....",
            "........."
    };

    private CommunityHeartRenderer() {
    }

    public static void render(GuiGraphicsExtractor graphics, Player player, Object heartType, int x, int y,
            int heartIndex, boolean blinking, boolean half) {
        if (!(heartType instanceof Enum<?> type) || !type.name().equals("NORMAL")) {
            return;
        }
        AttributeInstance attribute = player.getAttribute(Attributes.MAX_HEALTH);
        AttributeModifier modifier = attribute == null ? null : attribute.getModifier(TheCommunityEvents.MODIFIER_ID);
        if (modifier == null || modifier.amount() <= 0) {
            return;
        }
        // With max health 26 and a modifier of 6, firstBonusPoint is 20 and maximumPoint 26, and
        // heart 10 checks points 20 and 21 against that range.
        int firstBonusPoint = Mth.ceil(player.getMaxHealth() - modifier.amount());
        int maximumPoint = Mth.ceil(player.getMaxHealth());
        // The hue cycle repeats every 8000 ms; heartIndex and px add small offsets so the colour
        // sweeps across the row.
        float phase = (Util.getMillis() % 8000L) / 8000.0F;
        for (int py = 1; py < 8; py++) {
            for (int px = 1; px < 8; px++) {
                char pixel = PIXELS[py].charAt(px);
                if (pixel == '.') {
                    continue;
                }
                // Columns 1 to 4 form the left half-heart and 5 to 7 the right; a half heart skips
                // its right columns.
                int side = px < 5 ? 0 : 1;
                int point = heartIndex * 2 + side;
                if (half && side == 1 || !CommunityBonuses.isBonusHealthPoint(point, firstBonusPoint, maximumPoint)) {
                    continue;
                }
                float hue = (phase + heartIndex * 0.075F + px * 0.015F) % 1.0F;
                float saturation = pixel == 'h' || blinking ? 0.25F : 0.8F;
                float brightness = pixel == 's' ? 0.68F : 1.0F;
                int color = 0xFF000000 | Mth.hsvToRgb(hue, saturation, brightness);
                graphics.fill(x + px, y + py, x + px + 1, y + py + 1, color);
            }
        }
    }
}
