/* Stand-in for Minecraft's key mapping: a named key with queued presses. */
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
    private final String name;
    private final int key;
    private int clicks;

    /**
     * The category is dropped and the mapping is not added to ALL, whereas Minecraft's constructor
     * puts each mapping into its ALL map.
     */
    public KeyMapping(String name, int key, Category category) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public static boolean click(String word) {
        return ALL.values().stream().filter(mapping -> mapping.name.endsWith("." + word)).peek(mapping -> mapping.clicks++).count() > 0;
    }

    public static String displayName(String name) {
        KeyMapping mapping = ALL.get(name);
        return mapping == null ? name : String.valueOf((char) mapping.key);
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
