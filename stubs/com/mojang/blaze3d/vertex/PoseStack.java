/* Stand-in for Minecraft's PoseStack. */
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Keeps only the position matrix; Minecraft's PoseStack also keeps a normal matrix for each pose
 * and rotates it along with the position.
 */
public final class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    public void pushPose() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void popPose() {
        poses.pop();
    }

    public void translate(float x, float y, float z) {
        poses.peek().translate(x, y, z);
    }

    public void scale(float x, float y, float z) {
        poses.peek().scale(x, y, z);
    }

    public void mulPose(Quaternionf rotation) {
        poses.peek().rotate(rotation);
    }

    public String position() {
        Vector3f at = poses.peek().transformPosition(new Vector3f());
        return String.format("(%.3f, %.3f, %.3f)", at.x, at.y, at.z);
    }
}
