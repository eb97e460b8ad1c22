/* Stand-in for Minecraft's item model resolver. */
package net.minecraft.client.renderer.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ItemModelResolver {
    /**
     * Keeps only the item id and context, ignoring the entity.
     */
    public void updateForLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, LivingEntity entity) {
        state.item = BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + context;
    }
}
