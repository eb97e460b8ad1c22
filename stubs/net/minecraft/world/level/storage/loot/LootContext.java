/* Stand-in for Minecraft's loot context: table id, random source and parameters. */
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.util.context.ContextKey;

public class LootContext {
    private final RandomSource random;
    private final Identifier queriedLootTableId;
    private final Map<ContextKey<?>, Object> parameters = new HashMap<>();

    public LootContext(RandomSource random, Identifier queriedLootTableId) {
        this.random = random;
        this.queriedLootTableId = queriedLootTableId;
    }

    /**
     * Parameters can be set after construction here, while the game's LootContext takes them fixed
     * from the LootParams it is built with.
     */
    public <T> void set(ContextKey<T> key, T value) {
        parameters.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOptionalParameter(ContextKey<T> key) {
        return (T) parameters.get(key);
    }

    public RandomSource getRandom() {
        return random;
    }

    public Identifier getQueriedLootTableId() {
        return queriedLootTableId;
    }
}
