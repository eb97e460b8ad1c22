/*
 * Harmful effect that cuts the holder's armor by a share that grows with the amplifier.
 */
package com.beldavel.calamitycurios.baubles.potion;

import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PotionCrumbling extends MobEffect {

    public PotionCrumbling() {
        super(MobEffectCategory.HARMFUL, 0x464046);
        // The modifier amount is scaled by amplifier + 1 and multiplies total armor: amplifier 0
        // leaves 85% of armor, amplifier 4 leaves 25%.
        addAttributeModifier(
                Attributes.ARMOR,
                Identifier.fromNamespaceAndPath("calamitycurios", "crumbling"),
                -0.15F,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
        );
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
