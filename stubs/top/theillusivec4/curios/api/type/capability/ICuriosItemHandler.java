/* Stand-in for Curios' curios inventory of an entity, saved as JSON. */
package top.theillusivec4.curios.api.type.capability;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CurioAttributeModifiers;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

/**
 * Unlike Curios' interface, this is one concrete class holding a fixed array of SlotResult per
 * slot identifier, sized from the entity's slot data; equip and unequip fill or clear one entry
 * and add or remove its attribute modifiers as transient ones.
 */
public final class ICuriosItemHandler {
    private static final ICurioItem PLAIN = new ICurioItem() {
    };

    private final LivingEntity entity;
    private final Map<String, SlotResult[]> slots = new LinkedHashMap<>();

    public ICuriosItemHandler(LivingEntity entity, Map<String, Integer> sizes) {
        this.entity = entity;
        sizes.forEach((slot, size) -> slots.put(slot, new SlotResult[size]));
    }

    public Optional<SlotResult> findFirstCurio(Item item) {
        return findFirstCurio(stack -> stack.is(item));
    }

    public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
        return find(filter).findFirst();
    }

    public List<SlotResult> findCurios(Item item) {
        return find(stack -> stack.is(item)).toList();
    }

    private Stream<SlotResult> find(Predicate<ItemStack> filter) {
        return slots.values().stream().flatMap(Arrays::stream).filter(result -> result != null && filter.test(result.stack()));
    }

    private static ICurioItem curio(ItemStack stack) {
        return stack.getItem() instanceof ICurioItem curio ? curio : PLAIN;
    }

    public String equip(ItemStack stack, String slot, boolean visible) {
        SlotResult[] results = slots.get(slot);
        if (results == null) return "refused: no slot " + slot;
        if (!CuriosApi.isValid(slot, stack.getItem())) return "refused: not valid in slot " + slot;
        int index = Arrays.asList(results).indexOf(null);
        if (index < 0) return "refused: slot full";
        SlotContext context = new SlotContext(slot, entity, index, visible);
        if (!curio(stack).canEquip(context, stack)) return "refused: canEquip";
        put(context, stack);
        curio(stack).onEquip(context, ItemStack.EMPTY, stack);
        return "equipped " + stack.getItem() + " in " + slot + " " + index;
    }

    public String unequip(Item item) {
        return findFirstCurio(item).map(result -> {
            remove(result);
            curio(result.stack()).onUnequip(result.slotContext(), ItemStack.EMPTY, result.stack());
            return "unequipped " + item + " from " + result.slotContext().identifier() + " " + result.slotContext().index();
        }).orElse("not worn");
    }

    private void put(SlotContext context, ItemStack stack) {
        slots.get(context.identifier())[context.index()] = new SlotResult(context, stack);
        modifiers(context, stack).forEach(entry -> entity.getAttribute(entry.attribute()).addOrUpdateTransientModifier(entry.modifier()));
    }

    private void remove(SlotResult result) {
        slots.get(result.slotContext().identifier())[result.slotContext().index()] = null;
        modifiers(result.slotContext(), result.stack()).forEach(entry -> entity.getAttribute(entry.attribute()).removeModifier(entry.modifier().id()));
    }

    private void clear() {
        find(stack -> true).toList().forEach(this::remove);
    }

    private static List<CurioAttributeModifiers.Entry> modifiers(SlotContext context, ItemStack stack) {
        return curio(stack).getDefaultCurioAttributeModifiers(stack).modifiers().stream().map(entry -> {
            AttributeModifier modifier = entry.modifier();
            Identifier id = Identifier.fromNamespaceAndPath(modifier.id().getNamespace(), modifier.id().getPath() + "/" + context.identifier() + "/" + context.index());
            return new CurioAttributeModifiers.Entry(entry.attribute(), new AttributeModifier(id, modifier.amount(), modifier.operation()));
        }).toList();
    }

    public void copyTo(LivingEntity other) {
        ICuriosItemHandler target = CuriosApi.getCuriosInventory(other).orElseThrow();
        target.clear();
        find(stack -> true).forEach(result -> {
            SlotContext context = result.slotContext();
            target.put(new SlotContext(context.identifier(), other, context.index(), context.visible()), result.stack().copy());
        });
    }

    /**
     * Saves only each slot's item and visibility, not stack count or components, and writes JSON
     * where Curios writes NBT tags.
     */
    public JsonObject save() {
        JsonObject saved = new JsonObject();
        slots.forEach((slot, results) -> {
            JsonArray array = new JsonArray();
            for (SlotResult result : results)
                array.add(result == null ? null : (result.slotContext().visible() ? "" : "hidden ") + result.stack().getItem());
            saved.add(slot, array);
        });
        return saved;
    }

    /**
     * Each saved item comes back as a fresh stack of one; a word before the id marks the slot
     * hidden, and an unknown id throws.
     */
    public void load(JsonObject saved) {
        clear();
        saved.entrySet().forEach(slot -> {
            JsonArray array = slot.getValue().getAsJsonArray();
            for (int index = 0; index < array.size(); index++) {
                var element = array.get(index);
                if (element.isJsonNull()) continue;
                String[] words = element.getAsString().split(" ");
                Item item = BuiltInRegistries.ITEM.getOptional(Identifier.parse(words[words.length - 1])).orElseThrow();
                put(new SlotContext(slot.getKey(), entity, index, words.length == 1), new ItemStack(item));
            }
        });
    }

    public List<String> describe() {
        return slots.entrySet().stream().map(slot -> slot.getKey() + " " + Arrays.stream(slot.getValue())
                .map(result -> result == null ? "empty" : result.stack().getItem() + (result.slotContext().visible() ? "" : " (hidden)")).toList()).toList();
    }
}
