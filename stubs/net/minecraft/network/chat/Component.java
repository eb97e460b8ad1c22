/* Stand-in for Minecraft's text component: literal, translatable or key-bind text. */
package net.minecraft.network.chat;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.locale.Language;

public final class Component {
    private final Supplier<String> text;

    private Component(Supplier<String> text) {
        this.text = text;
    }

    public static Component empty() {
        return literal("");
    }

    public static Component literal(String text) {
        return new Component(() -> text);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(() -> String.format(Language.get(key), args));
    }

    public static Component keybind(String name) {
        return new Component(() -> KeyMapping.displayName(name));
    }

    /**
     * The style is ignored here and the same component comes back, while Minecraft's withStyle
     * applies the formatting to the component's style.
     */
    public Component withStyle(ChatFormatting style) {
        return this;
    }

    public String getString() {
        return text.get();
    }

    @Override
    public String toString() {
        return getString();
    }
}
