/*
 * Holds the common config of the mod, saved as config/calamitycurios-common.toml. The armor break
 * toggle stays at the top level; the curio values, the crumbling thresholds and The Community's
 * settings each get their own section. Fractions are written as 0.2 for 20%, times in seconds.
 */
package com.beldavel.calamitycurios;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Its static fields initialise in declaration order on the one shared BUILDER, so the top-level
 * toggle and then the calamity, crumbling and community sections appear in that order in the file.
 * Every value must be defined before COMMON_SPEC is built.
 */
public final class CalamityCuriosConfig
{
	private CalamityCuriosConfig() {}

	/**
	 * Every section constructor pushes and pops on this builder; a push without its matching pop
	 * would nest every later key inside that section.
	 */
	private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

	/**
	 * Defined before any push, so it is written at the top level of the TOML rather than inside a
	 * section.
	 */
	public static final ModConfigSpec.BooleanValue ENABLE_ARMOR_BREAK_TWEAKS = BUILDER
			.comment("Whether hits from living attackers fill a hurt counter that makes armor crumble")
			.define("enableArmorBreakTweaks", true);

	public static final ConfigCalamity CONFIG_CALAMITY = new ConfigCalamity(BUILDER);

	public static final ConfigArmorCrumbling CONFIG_CRUMBLING = new ConfigArmorCrumbling(BUILDER);

	public static final ConfigCommunity CONFIG_COMMUNITY = new ConfigCommunity(BUILDER);

	/**
	 * Built last, so it holds every value defined above.
	 */
	public static final ModConfigSpec COMMON_SPEC = BUILDER.build();

	public static final class ConfigCalamity
	{
		/**
		 * Each value is read with get() where it is used, such as on every player tick in
		 * CurioEffectEvents, so these fields hold spec handles rather than numbers.
		 */
		public final ModConfigSpec.DoubleValue crabClawAttackBonus, greenJellySpeed;
		public final ModConfigSpec.DoubleValue giantShellArmor, giantShellDashSlowness, giantShellWeaknessArmor;
		public final ModConfigSpec.DoubleValue giantTurtleShellArmor, giantTurtleShellDashSlowness, giantTurtleShellWeaknessArmor;
		public final ModConfigSpec.DoubleValue theAbsorberShellArmor, theAbsorberAbsorb, theSpongeDamageDiscount;
		public final ModConfigSpec.IntValue theSpongeShieldCount, theSpongeShieldCooldown, roverDriveShieldCount, roverDriveShieldCooldown;

		ConfigCalamity(ModConfigSpec.Builder builder)
		{
			builder.push("calamity");
			crabClawAttackBonus = builder.comment("Attack damage bonus of the crab claws, a fraction of the total").defineInRange("crabClawAttackBonus", 0.2, 0, 10);
			greenJellySpeed = builder.comment("Movement speed bonus of the Green Jelly, Grand Gelatin and The Absorber").defineInRange("greenJellySpeed", 0.15, 0, 10);
			giantShellArmor = builder.comment("Armor of the Giant Shell while worn").defineInRange("giantShellArmor", 6.0, 0, 30);
			// Kept between 0 and 1 because it is applied as a negative total multiplier: the
			// default 0.25 turns a base speed of 0.1 into 0.075 while sprinting, and 1 would stop
			// the wearer entirely.
			giantShellDashSlowness = builder.comment("Speed the Giant Shell takes from a sprinting wearer").defineInRange("giantShellDashSlowness", 0.25, 0, 1);
			// Subtracted from giantShellArmor under Weakness, so the defaults give 6 - 2 = 4
			// armor.
			giantShellWeaknessArmor = builder.comment("Armor the Giant Shell loses under Weakness").defineInRange("giantShellWeaknessArmor", 2.0, 0, 30);
			giantTurtleShellArmor = builder.comment("Armor of the Giant Tortoise Shell while worn").defineInRange("giantTurtleShellArmor", 8.0, 0, 30);
			giantTurtleShellDashSlowness = builder.comment("Speed the Giant Tortoise Shell takes from a sprinting wearer").defineInRange("giantTurtleShellDashSlowness", 0.3, 0, 1);
			giantTurtleShellWeaknessArmor = builder.comment("Armor the Giant Tortoise Shell loses under Weakness").defineInRange("giantTurtleShellWeaknessArmor", 3.0, 0, 30);
			theAbsorberShellArmor = builder.comment("Armor of The Absorber while worn").defineInRange("theAbsorberShellArmor", 4.0, 0, 30);
			// Incoming damage is multiplied by 1 minus this share, so 4 damage becomes 3 at the
			// default 0.25.
			theAbsorberAbsorb = builder.comment("Share of incoming damage The Absorber absorbs").defineInRange("theAbsorberAbsorb", 0.25, 0, 1);
			// Each heart soaks up to 2 points of damage; a count of 0 leaves the shield empty even
			// after a refill.
			theSpongeShieldCount = builder.comment("Hearts of The Sponge's bubble shield").defineInRange("theSpongeShieldCount", 3, 0, 100);
			theSpongeDamageDiscount = builder.comment("Share of incoming damage The Sponge takes off").defineInRange("theSpongeDamageDiscount", 0.25, 0, 1);
			// The minimum of 1 keeps the delay positive; the event code multiplies it by 20, so 30
			// seconds becomes 600 ticks.
			theSpongeShieldCooldown = builder.comment("Seconds before The Sponge's empty shield refills").defineInRange("theSpongeShieldCooldown", 30, 1, 3600);
			roverDriveShieldCount = builder.comment("Hearts of the Rover Drive's bubble shield").defineInRange("roverDriveShieldCount", 2, 0, 100);
			// At 20 seconds the rover drive refills 400 ticks after its countdown starts.
			roverDriveShieldCooldown = builder.comment("Seconds before the Rover Drive's empty shield refills").defineInRange("roverDriveShieldCooldown", 20, 1, 3600);
			builder.pop();
		}
	}

	/**
	 * The hurt counter reaching levelNDamage gives Crumbling at level N.
	 */
	public static final class ConfigArmorCrumbling
	{
		public final ModConfigSpec.IntValue fadeTimer;
		/**
		 * Each threshold is range-checked only on its own; the spec does not compare the five
		 * values with each other.
		 */
		public final ModConfigSpec.DoubleValue level1Damage, level2Damage, level3Damage, level4Damage, level5Damage;

		ConfigArmorCrumbling(ModConfigSpec.Builder builder)
		{
			builder.push("crumbling");
			fadeTimer = builder.comment("Seconds after the last hit before the hurt counter starts to fade").defineInRange("fadeTimer", 5, 0, 3600);
			// Only level1Damage carries a comment in the file; the other four keys are written
			// without one.
			level1Damage = builder.comment("Hurt counter needed for each Crumbling level, rising from level 1 to 5").defineInRange("level1Damage", 10.0, 0, 100000);
			level2Damage = builder.defineInRange("level2Damage", 20.0, 0, 100000);
			level3Damage = builder.defineInRange("level3Damage", 30.0, 0, 100000);
			level4Damage = builder.defineInRange("level4Damage", 40.0, 0, 100000);
			level5Damage = builder.defineInRange("level5Damage", 50.0, 0, 100000);
			builder.pop();
		}
	}

	public static final class ConfigCommunity
	{
		public final ModConfigSpec.BooleanValue giveOnFirstJoin;
		public final ModConfigSpec.ConfigValue<List<? extends String>> bossWhitelist, bossBlacklist;
		public final ModConfigSpec.IntValue maxBossKills;

		ConfigCommunity(ModConfigSpec.Builder builder)
		{
			builder.push("community");
			giveOnFirstJoin = builder.comment("Give The Community to a player on their first join").define("giveOnFirstJoin", true);
			// Each entry must pass isEntityId, and the default is an empty list.
			bossWhitelist = builder.comment("Entity ids (such as minecraft:wither) that count as bosses; when not empty, only these count")
					.defineListAllowEmpty("bossWhitelist", List.of(), () -> "", CalamityCuriosConfig::isEntityId);
			// Listing minecraft:ender_dragon here stops its kills from being recorded, as the
			// community test checks.
			bossBlacklist = builder.comment("Entity ids that never count as bosses").defineListAllowEmpty("bossBlacklist", List.of(), () -> "", CalamityCuriosConfig::isEntityId);
			maxBossKills = builder.comment("Most boss kills that raise The Community's bonuses").defineInRange("maxBossKills", 10, 0, 1000);
			builder.pop();
		}
	}

	/**
	 * Accepts only String entries that parse as an identifier. It does not check that an entity
	 * with that id exists, so foo:bar passes.
	 */
	private static boolean isEntityId(Object id)
	{
		return id instanceof String text && Identifier.tryParse(text) != null;
	}
}
