/* Stand-in for Minecraft's living entity: health, attributes, effects, damage path, death and loot. */
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    private float absorption;
    private Player lastHurtByPlayer;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        // Every living entity gets these same six attributes with their defaults, whereas
        // Minecraft gives each entity type its own attribute supplier.
        for (Holder<Attribute> attribute : List.of(Attributes.ARMOR, Attributes.ATTACK_DAMAGE, Attributes.JUMP_STRENGTH,
                Attributes.MAX_HEALTH, Attributes.MOVEMENT_SPEED, Attributes.SAFE_FALL_DISTANCE))
            attributes.put(attribute.value(), new AttributeInstance(attribute.value()));
        health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.get(attribute.value());
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return getAttribute(attribute).getValue();
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(getMaxHealth(), health));
    }

    public void heal(float amount) {
        if (health > 0.0F) setHealth(health + amount);
    }

    public float getAbsorptionAmount() {
        return absorption;
    }

    public void setAbsorptionAmount(float absorption) {
        this.absorption = Math.max(0.0F, absorption);
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && health > 0.0F;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effects.containsKey(effect.value());
    }

    /**
     * No MobEffectEvent.Applicable or Added event is posted here, unlike NeoForge, which posts
     * both.
     */
    public boolean addEffect(MobEffectInstance instance) {
        MobEffect effect = instance.getEffect().value();
        MobEffectInstance running = effects.get(effect);
        if (running == null) {
            effects.put(effect, instance);
            effect.addAttributeModifiers(this, instance.getAmplifier());
            effect.onEffectStarted(this, instance.getAmplifier());
            return true;
        }
        if (!running.update(instance)) return false;
        effect.removeAttributeModifiers(this);
        effect.addAttributeModifiers(this, running.getAmplifier());
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance running = effects.get(effect.value());
        if (running == null || NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect, running)).isCanceled()) return false;
        effects.remove(effect.value());
        effect.value().removeAttributeModifiers(this);
        return true;
    }

    public void tick() {
        tickCount++;
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            // Expiry posts no MobEffectEvent.Expired here, unlike NeoForge.
            if (!instance.tick(this)) {
                effects.remove(instance.getEffect().value());
                instance.getEffect().value().removeAttributeModifiers(this);
            }
        }
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive()) return false;
        LivingIncomingDamageEvent incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (incoming.isCanceled()) return false;
        // Armor, enchantments and invulnerability ticks do not reduce damage here, and no
        // LivingDamageEvent.Post follows, unlike Minecraft with NeoForge.
        float damage = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, incoming.getAmount())).getNewDamage();
        if (source.getEntity() instanceof Player player) lastHurtByPlayer = player;
        float absorbed = Math.min(absorption, Math.max(0.0F, damage));
        absorption -= absorbed;
        if (damage - absorbed > 0.0F) setHealth(health - (damage - absorbed));
        if (health <= 0.0F) die(source);
        return true;
    }

    public void die(DamageSource source) {
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) return;
        if (!(this instanceof Player) && level() instanceof ServerLevel) {
            Identifier type = BuiltInRegistries.ENTITY_TYPE.getKey(getType());
            LootContext context = new LootContext(level().random, Identifier.fromNamespaceAndPath(type.getNamespace(), "entities/" + type.getPath()));
            context.set(LootContextParams.THIS_ENTITY, this);
            context.set(LootContextParams.LAST_DAMAGE_PLAYER, lastHurtByPlayer);
            level().drops.addAll(LootModifierManager.roll(context));
            discard();
        }
    }

    public Entity getKillCredit() {
        return lastHurtByPlayer;
    }

    public void copyStateTo(LivingEntity copy) {
        attributes.forEach((attribute, instance) -> copy.attributes.get(attribute).replaceFrom(instance));
        copy.health = health;
        copy.absorption = absorption;
        copy.effects.clear();
        effects.forEach((effect, instance) -> copy.effects.put(effect, new MobEffectInstance(instance)));
        copy.setInvisible(isInvisible());
        copy.setSprinting(isSprinting());
    }
}
