/* Stand-in for Minecraft's consumable component: the effects eating gives. */
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record Consumable(List<MobEffectInstance> effects) {
    public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
        if (!level.isClientSide())
            effects.forEach(effect -> entity.addEffect(new MobEffectInstance(effect)));
        // The count always shrinks by one here, whereas Minecraft leaves it unchanged for creative
        // players.
        stack.setCount(stack.getCount() - 1);
        return stack;
    }
}
