/* Stand-in for Minecraft's loot parameters. */
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public final class LootContextParams {
    public static final ContextKey<Entity> THIS_ENTITY = new ContextKey<>(Identifier.withDefaultNamespace("this_entity"));
    public static final ContextKey<Player> LAST_DAMAGE_PLAYER = new ContextKey<>(Identifier.withDefaultNamespace("last_damage_player"));
}
