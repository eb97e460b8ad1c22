/*
 * Registers the codecs for two global loot modifiers, so loot modifier data naming these ids can
 * be decoded into drowned jelly or archaeology accessory modifiers.
 */
package com.beldavel.calamitycurios.init;

import com.beldavel.calamitycurios.event.ArchaeologyLootModifier;
import com.beldavel.calamitycurios.event.DrownedJellyLootModifier;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class CCLoots {

	/**
	 * This registry holds codecs rather than modifier instances. Each supplier returns its class's
	 * static CODEC, and the path is the type id that data files refer to, such as
	 * calamitycurios:drowned_jelly.
	 */
	public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOTS = DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "calamitycurios");

	public static final Supplier<MapCodec<? extends IGlobalLootModifier>> DROWNED_JELLY = LOOTS.register("drowned_jelly", () -> DrownedJellyLootModifier.CODEC);
	public static final Supplier<MapCodec<? extends IGlobalLootModifier>> ARCHAEOLOGY_ACCESSORY = LOOTS.register("archaeology_accessory", () -> ArchaeologyLootModifier.CODEC);

}
