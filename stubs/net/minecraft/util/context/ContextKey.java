/* Stand-in for Minecraft's ContextKey: a typed key of a loot or render context. */
package net.minecraft.util.context;

import net.minecraft.resources.Identifier;

public record ContextKey<T>(Identifier name) {
}
