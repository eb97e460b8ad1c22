/* Walks the health bar's hearts and hands each to CommunityHeartRenderer. */
package com.beldavel.calamitycurios.baubles.soulheart;

import com.beldavel.calamitycurios.baubles.client.CommunityHeartRenderer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

public final class SoulHeartClientHandler {
    public enum HeartType {
        NORMAL, POISONED
    }

    private SoulHeartClientHandler() {
    }

    /**
     * A null heartType lets the player's Poison effect pick the heart style; any other value is
     * used as given.
     */
    public static void renderHUD(GuiGraphicsExtractor graphics, Player player, HeartType heartType) {
        HeartType type = heartType != null ? heartType
                : player.hasEffect(MobEffects.POISON) ? HeartType.POISONED : HeartType.NORMAL;
        // Example: 20 max health gives 20 points, 10 hearts and 1 row, so rowHeight = max(10 - (1
        // - 2), 3) = 11. With 40 health there are 2 rows spaced 10 apart. Each extra row tightens
        // the spacing by 1 until it bottoms out at 3.
        int maxPoints = Mth.ceil(player.getMaxHealth());
        int hearts = Mth.ceil(maxPoints / 2.0F);
        int rowHeight = Math.max(10 - (Mth.ceil(hearts / 10.0F) - 2), 3);
        // The bar starts 91 pixels left of the screen centre and 39 pixels above the bottom edge.
        int left = graphics.guiWidth() / 2 - 91;
        int top = graphics.guiHeight() - 39;
        for (int heart = 0; heart < hearts; heart++) {
            // Ten hearts fit in each row, 8 pixels apart, and later rows stack upward. The last
            // argument marks the final half heart when max health is odd: 21 points makes heart 10
            // true because 10 * 2 + 1 = 21.
            CommunityHeartRenderer.render(graphics, player, type, left + heart % 10 * 8,
                    top - heart / 10 * rowHeight, heart, false, heart * 2 + 1 == maxPoints);
        }
    }
}
