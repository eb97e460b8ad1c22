/* Stand-in for Minecraft's player. */
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Avatar {
    public int experienceLevel;
    private final Inventory inventory = new Inventory();
    private boolean spectator;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
        getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(1.0);
        getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.1);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /** Nothing is ever worn in the armor slots. */
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return ItemStack.EMPTY;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }

    public void giveExperienceLevels(int levels) {
        experienceLevel = Math.max(0, experienceLevel + levels);
    }

    public void drop(ItemStack stack, boolean includeThrowerName) {
        // The copy goes to the level's drops list, while Minecraft spawns an item entity and
        // returns it.
        level().drops.add(stack.copy());
        stack.setCount(0);
    }

    @Override
    public void copyStateTo(net.minecraft.world.entity.LivingEntity copy) {
        super.copyStateTo(copy);
        if (copy instanceof Player player) {
            player.experienceLevel = experienceLevel;
            player.spectator = spectator;
        }
    }
}
