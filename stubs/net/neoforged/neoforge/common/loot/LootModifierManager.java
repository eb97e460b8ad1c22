/* Stand-in for NeoForge's loot modifier manager; a roll starts from empty loot. */
package net.neoforged.neoforge.common.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class LootModifierManager {
    private static List<IGlobalLootModifier> modifiers;

    /**
     * Runs each listed modifier on an empty list, while in the game modifiers act on the loot the
     * table itself rolled.
     */
    public static ObjectArrayList<ItemStack> roll(LootContext context) {
        if (modifiers == null) load();
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (IGlobalLootModifier modifier : modifiers)
            loot = modifier.apply(loot, context);
        return loot;
    }

    /** Reads the modifiers listed in global_loot_modifiers.json, through their registered codecs. */
    private static void load() {
        var files = ResourceManager.listJson("data", "loot_modifiers");
        modifiers = new ArrayList<>();
        for (var entry : files.get(Identifier.fromNamespaceAndPath("neoforge", "global_loot_modifiers")).getAsJsonObject().getAsJsonArray("entries")) {
            var json = files.get(Identifier.parse(entry.getAsString())).getAsJsonObject();
            modifiers.add(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getOptional(Identifier.parse(json.get("type").getAsString()))
                    .orElseThrow(() -> new IllegalArgumentException("Unknown loot modifier type in " + entry)).decode(json));
        }
    }
}
