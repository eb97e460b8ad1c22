/* Stand-in for Minecraft's player renderer. */
package net.minecraft.client.renderer.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public class AvatarRenderer<T extends AbstractClientPlayer> implements RenderLayerParent<AvatarRenderState, PlayerModel> {
    private final PlayerModel model;
    public final List<RenderLayer<AvatarRenderState, PlayerModel>> layers = new ArrayList<>();

    /**
     * Starts with no layers; the game's player renderer adds its own armour, held-item and other
     * layers.
     */
    public AvatarRenderer(PlayerModel model) {
        this.model = model;
    }

    @Override
    public PlayerModel getModel() {
        return model;
    }

    public boolean addLayer(RenderLayer<AvatarRenderState, PlayerModel> layer) {
        return layers.add(layer);
    }
}
