/* Stand-in for NeoForge's GUI layer event. */
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public abstract class RenderGuiLayerEvent extends Event {
    public static class Post extends RenderGuiLayerEvent {
        private final Identifier name;
        private final GuiGraphicsExtractor graphics;

        public Post(Identifier name, GuiGraphicsExtractor graphics) {
            this.name = name;
            this.graphics = graphics;
        }

        public Identifier getName() {
            return name;
        }

        public GuiGraphicsExtractor getGuiGraphics() {
            return graphics;
        }
    }
}
