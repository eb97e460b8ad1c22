/* Stand-in for Minecraft's loot conditions that the mod's loot data uses, read from JSON. */
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record LootItemCondition(JsonObject json) {
    public static final Codec<LootItemCondition> CODEC = Codec.of(json -> new LootItemCondition(json.getAsJsonObject()), LootItemCondition::json);

    /**
     * Only these three condition types are handled and any other throws at test time, while the
     * game rejects unknown types when decoding them.
     */
    public boolean test(LootContext context) {
        return switch (json.get("condition").getAsString()) {
            case "neoforge:loot_table_id" -> context.getQueriedLootTableId().equals(Identifier.parse(json.get("loot_table_id").getAsString()));
            case "minecraft:killed_by_player" -> context.getOptionalParameter(LootContextParams.LAST_DAMAGE_PLAYER) != null;
            case "minecraft:random_chance" -> context.getRandom().nextFloat() < json.get("chance").getAsFloat();
            default -> throw new IllegalArgumentException("Unknown loot condition " + json);
        };
    }
}
