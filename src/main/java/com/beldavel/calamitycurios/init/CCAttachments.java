/*
 * Declares the per-player data attachments under the calamitycurios namespace through a deferred
 * register; each supplier resolves only after that register is bound to the mod event bus and
 * registration has run. Progress, the starter flag and the hurt counter each carry a codec and
 * copyOnDeath, so they are saved with the player and copied onto the new player entity after
 * death. The shield data has no serializer, so it exists only in memory and starts from a fresh
 * ShieldData.
 */
package com.beldavel.calamitycurios.init;

import com.beldavel.calamitycurios.cap.CommunityProgress;
import com.beldavel.calamitycurios.cap.HurtCounter;
import com.beldavel.calamitycurios.cap.ShieldData;
import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class CCAttachments
{
	private CCAttachments() {}

	/**
	 * Every attachment below is keyed by its path string under this namespace, and getData calls
	 * made through these suppliers resolve to those keys.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "calamitycurios");

	/**
	 * Community progression data of the player.
	 */
	public static final Supplier<AttachmentType<CommunityProgress>> COMMUNITY_PROGRESS = ATTACHMENT_TYPES.register(
			"community_progress",
			() -> AttachmentType.builder(CommunityProgress::new).serialize(CommunityProgress.CODEC).copyOnDeath().build()
	);

	/**
	 * Whether the community starter check has been done for the player.
	 */
	public static final Supplier<AttachmentType<Boolean>> COMMUNITY_STARTER_CHECKED = ATTACHMENT_TYPES.register(
			"community_starter_checked",
			() -> AttachmentType.builder(() -> false).serialize(Codec.BOOL.fieldOf("checked")).copyOnDeath().build()
	);

	/**
	 * How many times the player has been hurt.
	 */
	public static final Supplier<AttachmentType<HurtCounter>> HURT_COUNTER = ATTACHMENT_TYPES.register(
			"hurt_counter",
			() -> AttachmentType.builder(HurtCounter::new).serialize(HurtCounter.CODEC).copyOnDeath().build()
	);

	/**
	 * Data of the bubble shield.
	 */
	public static final Supplier<AttachmentType<ShieldData>> DATA_SHIELD = ATTACHMENT_TYPES.register(
			"shield_counter",
			() -> AttachmentType.builder(ShieldData::new).build()
	);

}
