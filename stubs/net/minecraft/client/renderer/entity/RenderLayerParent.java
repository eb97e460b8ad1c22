/* Stand-in for Minecraft's render layer parent. */
package net.minecraft.client.renderer.entity;

public interface RenderLayerParent<S, M> {
    M getModel();
}
