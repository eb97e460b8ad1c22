/* Stand-in for Minecraft's render submission queue: records each submit. */
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;

/**
 * Records one text line per submit instead of queuing anything to draw.
 */
public final class SubmitNodeCollector {
    public final List<String> submitted = new ArrayList<>();

    public void submitModelPart(ModelPart part, PoseStack pose, String renderType, int light, int overlay, Object sprite,
            boolean sheeted, boolean foil, int tint, Object crumbling, int outlineColor) {
        submitModelPart(part, pose, renderType, light, overlay, sprite, tint, crumbling);
    }

    public void submitModelPart(ModelPart part, PoseStack pose, String renderType, int light, int overlay, Object sprite,
            int tint, Object crumbling) {
        submitted.add(String.format("part %s %s tint #%08X at %s", part, renderType, tint, pose.position()));
    }

    public <S> void submitModel(HumanoidModel<S> model, S state, PoseStack pose, String renderType, int light, int overlay,
            int tint, Object sprite, int outlineColor, Object crumbling) {
        submitted.add(String.format("model %s%s at %s", renderType, model.hat.visible ? "" : " (no hat)", pose.position()));
    }

    public void submitItem(String item, PoseStack pose) {
        submitted.add("item " + item + " at " + pose.position());
    }
}
