/* Stand-in for Minecraft's data components. */
package net.minecraft.core.component;

import net.minecraft.world.item.component.Consumable;

public final class DataComponents {
    /**
     * Unregistered and without codecs here.
     */
    public static final DataComponentType<Consumable> CONSUMABLE = DataComponentType.<Consumable>builder().build();
}
