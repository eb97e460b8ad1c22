/* Stand-in for Minecraft's render layer parent: the renderer that holds the model. */
package net.minecraft.client.renderer.entity;

public interface RenderLayerParent<S, M> {
    M getModel();
}
