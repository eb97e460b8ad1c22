/* Stand-in for Minecraft's item render state. */
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;

public class ItemStackRenderState {
    String item;

    public boolean isEmpty() {
        return item == null;
    }

    /**
     * Ignores light, overlay and outline colour.
     */
    public void submit(PoseStack pose, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
        collector.submitItem(item, pose);
    }
}
