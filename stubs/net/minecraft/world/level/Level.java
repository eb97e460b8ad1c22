/* Stand-in for Minecraft's Level: the entities of one side and the items dropped. */
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Level {
    public final RandomSource random;
    public final List<ItemStack> drops = new ArrayList<>();
    private final boolean clientSide;
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();

    public Level(boolean clientSide, long seed) {
        this.clientSide = clientSide;
        this.random = RandomSource.create(seed);
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    /**
     * Nothing is returned, unlike Minecraft, which reports whether the entity was added. An entity
     * with an id that is already present replaces the earlier one.
     */
    public void addFreshEntity(Entity entity) {
        entities.put(entity.getId(), entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.getId(), entity);
    }
}
