/* Stand-in for NeoForge's loot modifier manager: runs global_loot_modifiers.json's modifiers on empty loot. */
package net.neoforged.neoforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class LootModifierManager {
    private static List<IGlobalLootModifier> modifiers;

    public static ObjectArrayList<ItemStack> roll(LootContext context) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (IGlobalLootModifier modifier : modifiers())
            loot = modifier.apply(loot, context);
        return loot;
    }

    private static List<IGlobalLootModifier> modifiers() {
        if (modifiers == null) {
            Map<Identifier, JsonElement> files = ResourceManager.listJson("data", "loot_modifiers");
            modifiers = new ArrayList<>();
            for (JsonElement entry : files.get(Identifier.fromNamespaceAndPath("neoforge", "global_loot_modifiers")).getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject json = files.get(Identifier.parse(entry.getAsString())).getAsJsonObject();
                modifiers.add(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getOptional(Identifier.parse(json.get("type").getAsString()))
                        .orElseThrow(() -> new IllegalArgumentException("Unknown loot modifier type in " + entry)).decode(json));
            }
        }
        return modifiers;
    }
}
