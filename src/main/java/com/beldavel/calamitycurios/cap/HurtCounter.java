/*
 * Per-player armor break bookkeeping: the damage counted so far and the seconds left before it
 * starts to fade, both saved through CODEC.
 */
package com.beldavel.calamitycurios.cap;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class HurtCounter {
    /**
     * Both field names are required when decoding, so renaming either one makes previously saved
     * data fail to read.
     */
    public static final MapCodec<HurtCounter> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.DOUBLE.fieldOf("HurtCounter").forGetter(HurtCounter::getHurtCounter),
            Codec.INT.fieldOf("HurtSinceLastDamage").forGetter(HurtCounter::getHurtSinceLastDamage)
    ).apply(instance, HurtCounter::new));

    private double hurtCounter;
    private int hurtSinceLastDamage;

    /**
     * A fresh counter starts at 0 damage and 0 for the timer, from Java field defaults.
     */
    public HurtCounter() {
    }

    /**
     * Used only by CODEC to rebuild a counter from saved values.
     */
    private HurtCounter(double hurtCounter, int hurtSinceLastDamage) {
        this.hurtCounter = hurtCounter;
        this.hurtSinceLastDamage = hurtSinceLastDamage;
    }

    public double getHurtCounter() {
        return hurtCounter;
    }

    public void setHurtCounter(double hurtCounter) {
        this.hurtCounter = hurtCounter;
    }

    public int getHurtSinceLastDamage() {
        return hurtSinceLastDamage;
    }

    public void setHurtSinceLastDamage(int hurtSinceLastDamage) {
        this.hurtSinceLastDamage = hurtSinceLastDamage;
    }
}
