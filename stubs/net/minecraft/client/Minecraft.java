/* Stand-in for Minecraft's client: local player, options, tick, registration events and recorded rendering. */
package net.minecraft.client;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerModelType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.renderstate.AvatarRenderStateModifier;
import net.neoforged.neoforge.client.renderstate.RegisterRenderStateModifiersEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public AbstractClientPlayer player;
    public Object screen;
    public final Options options = new Options();
    private final ItemModelResolver itemModelResolver = new ItemModelResolver();
    private final Map<PlayerModelType, AvatarRenderer<AbstractClientPlayer>> renderers = new EnumMap<>(PlayerModelType.class);
    private List<AvatarRenderStateModifier> modifiers = List.of();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public ItemModelResolver getItemModelResolver() {
        return itemModelResolver;
    }

    /**
     * Minecraft's client has no such method; here it posts the key-mapping, layer-definition,
     * add-layers and render-state-modifier events to the mod bus in that order and returns a text
     * log.
     */
    public List<String> registerClient(IEventBus modBus) {
        List<String> lines = new ArrayList<>();
        modBus.post(new RegisterKeyMappingsEvent());
        KeyMapping.ALL.keySet().forEach(name -> lines.add("key mapping " + name + " = " + KeyMapping.displayName(name)));
        var definitions = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(definitions);
        lines.add("layer definitions: " + definitions.definitions.size() + " " + definitions.definitions.keySet());
        // Every player model type gets the same plain humanoid mesh.
        for (PlayerModelType type : PlayerModelType.values())
            renderers.put(type, new AvatarRenderer<>(new PlayerModel(LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64).bakeRoot())));
        modBus.post(new EntityRenderersEvent.AddLayers(renderers, new EntityModelSet(definitions.definitions)));
        renderers.forEach((type, renderer) -> lines.add("player renderer " + type + " layers " + renderer.layers.stream().map(layer -> layer.getClass().getSimpleName()).toList()));
        var stateModifiers = new RegisterRenderStateModifiersEvent();
        modBus.post(stateModifiers);
        modifiers = stateModifiers.modifiers;
        lines.add("render-state modifiers: " + modifiers.size());
        return lines;
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /**
     * Posts only post-events, and for these three layers only, not the game's full set of GUI
     * layers.
     */
    public List<String> renderGui() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        for (String layer : List.of("hotbar", "player_health", "armor_level"))
            NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(Identifier.withDefaultNamespace(layer), graphics));
        return graphics.drawn;
    }

    public List<String> renderPlayer() {
        AvatarRenderState state = new AvatarRenderState();
        state.isInvisible = player.isInvisible();
        state.isSpectator = player.isSpectator();
        modifiers.forEach(modifier -> modifier.accept(player, state));
        SubmitNodeCollector collector = new SubmitNodeCollector();
        // Runs only the added layers of the wide renderer, with a fresh pose and fixed light, and
        // never draws the player model itself.
        renderers.get(PlayerModelType.WIDE).layers.forEach(layer -> layer.submit(new PoseStack(), collector, 0xF000F0, state, 0.0F, 0.0F));
        return collector.submitted;
    }

    public static final class Options {
        public boolean hideGui;
    }
}
