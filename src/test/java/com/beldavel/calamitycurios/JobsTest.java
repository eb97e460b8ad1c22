/*
 * Runs the mod end to end through ConsoleRun: each test starts a separate console process on a
 * fresh temporary game directory, pipes in a script of commands and checks the text it prints.
 * section() cuts out the output of the first command whose prompt matches exactly, so later
 * repeats of a command are sliced with indexOf, lastIndexOf or substring instead. Tests that call
 * run twice reuse the same game directory, so the config and saved player data written by the
 * first run are read by the second. Some tests also edit the generated TOML between runs.
 */
package com.beldavel.calamitycurios;

import static com.beldavel.calamitycurios.ConsoleRun.run;
import static com.beldavel.calamitycurios.ConsoleRun.section;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs as a player runs them from the console. */
class JobsTest {
    /**
     * JUnit gives each test method its own empty directory, so no run sees another test's config
     * or save.
     */
    @TempDir
    Path gameDir;

    /**
     * Checks each part separately and prints the whole text on failure.
     */
    private static void shows(String text, String... parts) {
        for (String part : parts) assertTrue(text.contains(part), part + " in\n" + text);
    }

    @Test
    void mechanicalHeartTradesFiveLevelsOnlyWhenAffordable() throws Exception {
        // xp 7 leaves enough for one 5-level trade: 7 - 5 = 2. The first key press comes before
        // the heart is equipped, and the last one comes when only 2 levels remain.
        String out = run(gameDir, "xp 7", "key mechanical_heart", "tick 3", "equip mechanical_heart charm", "key mechanical_heart", "tick",
                "key mechanical_heart", "tick 2");
        assertFalse(section(out, "tick 3").contains("mechanical_heart_activate"), out);
        // section matches the prompt followed by a newline, so "tick" finds the bare tick command
        // and not tick 3 or tick 2.
        shows(section(out, "tick"), "levels 2", "regeneration 2 100t", "absorption 1 2400t");
        shows(section(out, "tick 2"), "levels 2", "overlay: You need 5 experience levels");
    }

    @Test
    void roverDriveShieldFillsAbsorbsAndClears() throws Exception {
        // The first tick arms the 400-tick countdown, and 400 more ticks bring 2 hearts, hence
        // tick 401. A hit of 7 uses both hearts and lets 3 through; the hit of 1 finds the shield
        // empty. tick 402 is enough for a second full refill.
        String out = run(gameDir, "equip rover_drive charm", "tick 401", "data", "hurt 7 zombie", "hurt 1 zombie", "tick 402", "data",
                "unequip rover_drive", "data");
        shows(section(out, "data"), "client calamitycurios:shield_counter {heartCount=2");
        shows(section(out, "hurt 7 zombie"), "health 17.0/20.0");
        shows(section(out, "hurt 1 zombie"), "health 16.0/20.0");
        // The second data command is sliced between tick 402 and unequip, because section only
        // finds the first one.
        shows(out.substring(out.indexOf("> tick 402"), out.indexOf("> unequip")), "client calamitycurios:shield_counter {heartCount=2");
        shows(out.substring(out.lastIndexOf("> data")), "client calamitycurios:shield_counter {heartCount=0");
    }

    @Test
    void communityCountsEachBossOnceAndKeepsItThroughStop() throws Exception {
        // The first run kills the wither twice and a zombie once, and stop saves the player and
        // their data for the second run.
        String first = run(gameDir, "give baroclaw", "equip the_community charm", "kill wither", "kill wither", "kill zombie", "stop");
        shows(first, "inventory [1 calamitycurios:the_community, 1 calamitycurios:baroclaw]");
        // The second run uses the same directory, so it is not a first join and no new Community
        // should appear.
        String out = run(gameDir, "give baroclaw", "tick", "attribute max_health", "hurt 10 none", "data");
        shows(section(out, "give baroclaw"), "inventory [1 calamitycurios:baroclaw]");
        // The wither counts once despite two kills, and the zombie does not count at all.
        shows(out, "max_health 21.0", "health 10.1/21.0", "defeatedBosses=[minecraft:wither]", "clientBossCount=1");
        Path config = gameDir.resolve("config/calamitycurios-common.toml");
        // The blacklist is edited between runs, so the next run reads the new value and the dragon
        // kill is not recorded.
        Files.writeString(config, Files.readString(config).replace("bossBlacklist = []", "bossBlacklist = [\"minecraft:ender_dragon\"]"));
        shows(run(gameDir, "kill ender_dragon", "data"), "defeatedBosses=[minecraft:wither]");
    }
    @Test
    void equipRulesAndAttributeCurios() throws Exception {
        // Checks that the two crab claws refuse each other until one is removed, that The Sponge
        // and rover drive refuse each other, and that the giant shell is not valid in the body
        // slot. It also checks that a second green jelly is refused while a blue one is accepted,
        // and that attack damage goes from 1.2 with the baroclaw to 1.0 without it.
        String out = run(gameDir, "equip crawcarapace hands", "equip baroclaw hands", "unequip crawcarapace", "equip baroclaw hands", "equip the_sponge charm",
                "equip rover_drive charm", "equip giant_shell body", "equip green_jelly head", "equip green_jelly head", "equip blue_jelly head",
                "attribute attack_damage", "unequip baroclaw", "attribute attack_damage");
        shows(out, "baroclaw in hands 1\n> unequip", "hands\nrefused: canEquip", "refused: canEquip\n> equip giant", "refused: not valid in slot body",
                "refused: canEquip\n> equip blue", "equipped calamitycurios:blue_jelly in head 1", "attack_damage 1.2", "attack_damage 1.0");
    }

    @Test
    void shellArmorSlownessWeaknessAndAbsorberCut() throws Exception {
        // The shell gives 6 - 2 = 4 armor under Weakness, and sprinting gives 0.1 * 0.75 = 0.075
        // speed. The Absorber cuts 4 damage to 3, leaving 17 health. The Absorber is then removed,
        // and The Sponge cuts 8 to 6, leaving 11, since no tick runs in between to fill its
        // shield.
        String out = run(gameDir, "equip giant_shell back", "sprint on", "effect give weakness", "tick", "attribute armor",
                "attribute movement_speed", "equip the_absorber body", "tick", "hurt 4 none", "unequip the_absorber", "equip the_sponge charm", "hurt 8 none");
        shows(out, "armor 4.0", "movement_speed 0.075", "health 17.0/20.0", "health 11.0/20.0");
    }
    @Test
    void cleansingKeepsOnlyBeneficialEffects() throws Exception {
        // Weakness and glowing are removed while regeneration and cleansing itself stay.
        String out = run(gameDir, "effect give cleansing", "effect give weakness", "effect give glowing", "effect give regeneration", "tick");
        shows(section(out, "tick"), "effects [calamitycurios:cleansing 1 599t, minecraft:regeneration 1 599t]");
    }
    @Test
    void tooltipsShowTheConfigAndReadAnEditedOne() throws Exception {
        // Checks the defaults of 3 hearts and 25% in the tooltips.
        shows(run(gameDir, "tooltip mechanical_heart", "tooltip the_sponge"), "Press H to spend 5 levels", "of 3 hearts", "by 25%");
        Path config = gameDir.resolve("config/calamitycurios-common.toml");
        // Only theSpongeShieldCount has a default of 3 among the keys ending in Count, so this
        // edit changes just that value.
        Files.writeString(config, Files.readString(config).replace("Count = 3", "Count = 5"));
        shows(run(gameDir, "tooltip the_sponge"), "of 5 hearts");
    }
    @Test
    void loadsTheModAndTheTabListsEveryItem() throws Exception {
        String out = run(gameDir, "tab");
        String tab = section(out, "tab");
        shows(tab, "tab Calamity Curios at TOP 0, icon 1 calamitycurios:the_absorber");
        // Checks registry entry counts and client hooks in one pass over the whole output.
        shows(out, "mob_effect: 2 [calamitycurios:crumbling, calamitycurios:cleansing]", "data_component_type: 1", "creative_mode_tab: 1",
                "attachment_types: 4", "global_loot_modifier_serializers: 2", "payloads: 3", "config: [calamitycurios-common.toml]",
                "key mapping key.calamitycurios.mechanical_heart = H", "layer definitions: 3", "player renderer WIDE layers [PlayerAccessoryLayer]",
                "player renderer SLIM layers [PlayerAccessoryLayer]", "render-state modifiers: 1");
        // The offset of 10 skips the text "item: 13 [" so the split yields the 13 registered item
        // ids.
        String[] items = out.substring(out.indexOf("item: 13 [") + 10, out.indexOf("]", out.indexOf("item: 13 "))).split(", ");
        for (String item : items) shows(tab, "1 " + item);
        String tooltips = run(gameDir, java.util.Arrays.stream(items).map(item -> "tooltip " + item).toArray(String[]::new));
        // A raw item. or tooltip. translation key in the output would mean a missing lang entry.
        assertFalse(tooltips.matches("(?s).*\\b(item|tooltip)\\.calamitycurios.*"), tooltips);
    }

    @Test
    void drownedKilledByThePlayerDropJellies() throws Exception {
        // 400 kills make a drop very likely; the check only requires at least one calamitycurios
        // item to drop.
        String[] kills = new String[400];
        java.util.Arrays.fill(kills, "kill drowned");
        shows(run(gameDir, kills), "drops: [1 calamitycurios:");
    }

    @Test
    void archaeologyModifierFillsOnlyTheTableItsDataNames() throws Exception {
        // The first 100 rolls use a table that should give a baroclaw, the next 100 use one that
        // must never give it, and the last roll names a table that does not exist.
        String[] rolls = new String[201];
        java.util.Arrays.fill(rolls, "loot minecraft:archaeology/ocean_ruin_warm");
        java.util.Arrays.fill(rolls, 100, 200, "loot minecraft:archaeology/desert_well");
        rolls[200] = "loot foo:bar";
        String out = run(gameDir, rolls);
        int other = out.indexOf("> loot minecraft:archaeology/desert_well");
        shows(out.substring(0, other), "loot [1 calamitycurios:baroclaw]");
        // Everything from the first desert well roll onward must contain no baroclaw.
        assertTrue(!out.substring(other).contains("baroclaw"), out);
        shows(out, "> loot foo:bar\nusage: loot TABLE");
    }

    @Test
    void communityHeartsAreDrawnOnTheBonusOnlyWithTheGuiShown() throws Exception {
        // Nothing is drawn before any boss, hearts appear once bosses are defeated, and hiding the
        // GUI draws none.
        String out = run(gameDir, "equip the_community charm", "hud", "kill wither", "kill ender_dragon", "hud", "hud hidden");
        shows(out, "hud: 0 drawn\n> kill wither", "hud: 34 drawn\n> hud hidden\nhud: 0 drawn");
    }

    @Test
    void renderLayerDrawsVisibleAccessoriesForAVisiblePlayer() throws Exception {
        // The blue jelly is equipped as hidden, and tick 401 fills the rover shield so the bubble
        // part can be drawn. An invisible player and a spectator get nothing drawn.
        String out = run(gameDir, "equip baroclaw hands", "equip blue_jelly head hidden", "equip giant_shell back", "equip the_absorber body",
                "equip mechanical_heart charm", "equip rover_drive charm", "tick 401", "render", "render invisible", "render spectator");
        shows(section(out, "render"), "baroclaw THIRD_PERSON_RIGHT_HAND", "item calamitycurios:giant_shell", "part backpack",
                "mechanical_heart_outlayer", "part bubble", "render: 5 submitted");
        shows(out, "render: 0 submitted\n> render spectator\nrender: 0 submitted");
    }

    @Test
    void hitsFillTheHurtCounterUntilArmorCrumbles() throws Exception {
        // A hit of 9 from a zombie records a counter of 4.5. The wither hit then brings Crumbling,
        // which lowers the shell's armor to 5.1 and survives effect clear. After 400 ticks the
        // effect is gone, and a hit of 2 records 1.0.
        String out = run(gameDir, "equip giant_shell back", "hurt 9 zombie", "data", "hurt 10 wither", "tick 40", "attribute armor", "effect clear",
                "tick 400", "hurt 2 zombie", "data");
        shows(section(out, "data"), "getHurtCounter=4.5");
        shows(out, "armor 5.1", "kept calamitycurios:crumbling 1 60t");
        shows(section(out, "tick 400"), "effects []");
        // lastIndexOf picks the second data command; section would return the first.
        shows(out.substring(out.lastIndexOf("> data")), "getHurtCounter=1.0");
        Path config = gameDir.resolve("config/calamitycurios-common.toml");
        Files.writeString(config, Files.readString(config).replace("enableArmorBreakTweaks = true", "enableArmorBreakTweaks = false"));
        // With the toggle off, a hit of 19 from the wither adds no effect.
        shows(section(run(gameDir, "hurt 19 wither", "tick 20"), "tick 20"), "effects []");
    }
}
