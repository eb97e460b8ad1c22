/*
 * Global loot modifier that forces one configured item into a generated loot list; the item is
 * read from JSON through CODEC, with conditions and priority read by the base codecStart fields.
 */
package com.beldavel.calamitycurios.event;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public final class ArchaeologyLootModifier extends LootModifier {
    public static final MapCodec<ArchaeologyLootModifier> CODEC = RecordCodecBuilder.mapCodec(
            instance -> codecStart(instance)
                    .and(BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(modifier -> modifier.item))
                    .apply(instance, ArchaeologyLootModifier::new));
    private final Item item;

    public ArchaeologyLootModifier(LootItemCondition[] conditionsIn, int priority, Item itemIn) {
        super(conditionsIn, priority);
        this.item = itemIn;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // A fresh stack is built on each call, so returned loot never shares a stack with another
        // roll.
        ItemStack stack = new ItemStack(this.item);
        // Empty loot gains the item; otherwise only the first entry is replaced, so [a, b] becomes
        // [item, b].
        if (generatedLoot.isEmpty()) {
            generatedLoot.add(stack);
        } else {
            generatedLoot.set(0, stack);
        }
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
