/*
 * Registers one item data component, a long energy value for the Mechanical Heart, saved with the
 * stack through Codec.LONG and sent to clients as a variable-length long.
 */
package com.beldavel.calamitycurios.init;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class CCDataComponents
{
	private CCDataComponents() {}

	/**
	 * Stacks can hold this component only after this register is bound and registration has
	 * completed.
	 */
	public static final DeferredRegister<DataComponentType<?>> COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "calamitycurios");

	/** Long data component used to determine how much energy a Mechanical Heart has. */
	public static final Supplier<DataComponentType<Long>> MECHANICAL_HEART_ENERGY = COMPONENTS.register(
			"mechanical_heart_energy",
			() -> DataComponentType.<Long>builder().persistent(Codec.LONG).networkSynchronized(ByteBufCodecs.VAR_LONG).build()
	);
}
