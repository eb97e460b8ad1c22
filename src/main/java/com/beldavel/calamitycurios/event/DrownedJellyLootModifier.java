/*
 * Adds a jelly drop to the loot generated for a drowned. When the loot context's entity is a
 * Drowned, it rolls a random float, and on a roll below 0.03 it picks one of three jelly items
 * uniformly and appends a single stack. For any other context the loot list comes back unchanged.
 * The codec carries only the base conditions and priority, so data files control when the modifier
 * runs while the drop rate stays fixed in code.
 */
package com.beldavel.calamitycurios.event;

import com.beldavel.calamitycurios.init.CCItems;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public class DrownedJellyLootModifier extends LootModifier {
    /**
     * codecStart reads only the conditions and priority that all loot modifiers share, which is
     * why the constructor takes exactly those two arguments.
     */
    public static final MapCodec<DrownedJellyLootModifier> CODEC = RecordCodecBuilder.mapCodec(instance -> codecStart(instance).apply(instance, DrownedJellyLootModifier::new));

    protected DrownedJellyLootModifier(LootItemCondition[] conditionsIn, int priority) {
        super(conditionsIn, priority);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        Entity entity = context.getOptionalParameter(LootContextParams.THIS_ENTITY);
        // A missing THIS_ENTITY parameter gives null, which fails instanceof, so contexts without
        // an entity pass through untouched.
        if (!(entity instanceof Drowned)) {
            return generatedLoot;
        }

        // 3% chance to drop one of the three jellies
        float rand = context.getRandom().nextFloat();
        if (rand < 0.03f) {
            // nextInt(3) yields 0 to 2, and default covers 2, so each jelly gets a third of the 3%
            // roll, about 1% per kill.
            Item selectedItem = switch (context.getRandom().nextInt(3)) {
                case 0 -> CCItems.blueJelly.get();
                case 1 -> CCItems.pinkJelly.get();
                default -> CCItems.greenJelly.get();
            };
            generatedLoot.add(new ItemStack(selectedItem));
        }

        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
