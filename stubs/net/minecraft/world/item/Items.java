/* Stand-in for Minecraft's items. */
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.component.Consumable;

public final class Items {
    public static final Item GOLDEN_APPLE = BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace("golden_apple"),
            new Item(new Item.Properties().component(DataComponents.CONSUMABLE, new Consumable(List.of(
                    new MobEffectInstance(MobEffects.REGENERATION, 100, 1),
                    new MobEffectInstance(MobEffects.ABSORPTION, 2400, 0))))));
}
