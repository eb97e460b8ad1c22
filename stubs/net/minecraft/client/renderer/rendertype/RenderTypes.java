/* Stand-in for Minecraft's render types. */
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

/**
 * Returns text labels, not RenderType objects.
 */
public final class RenderTypes {
    public static String entityCutout(Identifier texture) {
        return "entity_cutout " + texture;
    }

    public static String entityTranslucentEmissive(Identifier texture) {
        return "entity_translucent_emissive " + texture;
    }
}
