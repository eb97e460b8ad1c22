/* Stand-in for Minecraft's entity types; wither and ender dragon are in the bosses tag. */
package net.minecraft.world.entity;

import java.util.Set;
import java.util.function.BiFunction;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.Tags;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("player", null);
    public static final EntityType<Mob> ZOMBIE = register("zombie", Mob::new);
    public static final EntityType<Drowned> DROWNED = register("drowned", Drowned::new);
    public static final EntityType<Mob> WITHER = register("wither", Mob::new, Tags.EntityTypes.BOSSES);
    public static final EntityType<Mob> ENDER_DRAGON = register("ender_dragon", Mob::new, Tags.EntityTypes.BOSSES);

    private final BiFunction<EntityType<T>, Level, T> factory;
    private final Holder.Reference<EntityType<?>> holder;

    @SafeVarargs
    private EntityType(BiFunction<EntityType<T>, Level, T> factory, TagKey<EntityType<?>>... tags) {
        this.factory = factory;
        // The tags are fixed when the type is built, whereas Minecraft binds entity type tags from
        // data packs when they load.
        this.holder = new Holder.Reference<>(this, Set.of(tags));
    }

    @SafeVarargs
    private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory, TagKey<EntityType<?>>... tags) {
        return BuiltInRegistries.ENTITY_TYPE.register(Identifier.withDefaultNamespace(name), new EntityType<>(factory, tags));
    }

    public T create(Level level) {
        return factory == null ? null : factory.apply(this, level);
    }

    public Stream<TagKey<EntityType<?>>> getTags() {
        return holder.tags().stream();
    }

    public Holder.Reference<EntityType<?>> builtInRegistryHolder() {
        return holder;
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
    }
}
