/* Stand-in for Minecraft's Holder: a value with its tags. */
package net.minecraft.core;

import java.util.Set;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    default boolean is(TagKey<T> tag) {
        return false;
    }

    /**
     * Returns a tagless Reference; Minecraft returns a Holder.Direct.
     */
    static <T> Holder<T> direct(T value) {
        return new Reference<>(value, Set.of());
    }

    record Reference<T>(T value, Set<TagKey<T>> tags) implements Holder<T> {
        @Override
        public boolean is(TagKey<T> tag) {
            return tags.contains(tag);
        }
    }
}
