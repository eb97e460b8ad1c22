/* Stand-in for Curios' API entry: slots and slot item tags read from data files. */
package top.theillusivec4.curios.api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> HANDLERS = new WeakHashMap<>();
    private static final Map<Identifier, Map<String, Integer>> ENTITY_SLOTS = new HashMap<>();
    private static final Map<String, Set<String>> TAGS = new HashMap<>();

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Slot and tag data files are read here on the first lookup, not on a data reload as in
        // Curios.
        if (TAGS.isEmpty()) load();
        Map<String, Integer> slots = ENTITY_SLOTS.get(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()));
        return Optional.ofNullable(slots).map(sizes -> HANDLERS.computeIfAbsent(entity, key -> new ICuriosItemHandler(key, sizes)));
    }

    public static boolean isValid(String slot, Item item) {
        // Matches only item ids written literally in the slot's curios tag file, compared as
        // strings; tag references inside it are not expanded as Minecraft tags are.
        return TAGS.getOrDefault(slot, Set.of()).contains(String.valueOf(item));
    }

    private static void load() {
        Map<String, Integer> sizes = new HashMap<>();
        ResourceManager.listJson("data", "curios/slots").forEach((id, json) -> sizes.put(id.getPath(), json.getAsJsonObject().get("size").getAsInt()));
        ResourceManager.listJson("data", "curios/entities").values().forEach(json -> {
            var file = json.getAsJsonObject();
            file.getAsJsonArray("entities").forEach(entity -> {
                Map<String, Integer> slots = ENTITY_SLOTS.computeIfAbsent(Identifier.parse(entity.getAsString()), key -> new LinkedHashMap<>());
                file.getAsJsonArray("slots").forEach(slot -> slots.put(slot.getAsString(), sizes.get(slot.getAsString())));
            });
        });
        ResourceManager.listJson("data", "tags/item").forEach((id, json) -> {
            if (id.getNamespace().equals("curios"))
                json.getAsJsonObject().getAsJsonArray("values").forEach(value -> TAGS.computeIfAbsent(id.getPath(), key -> new HashSet<>()).add(value.getAsString()));
        });
    }
}
