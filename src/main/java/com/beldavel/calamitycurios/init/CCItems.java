/*
 * Registers the mod's thirteen items under the calamitycurios namespace through one deferred item
 * register; each id matches the item's lang key. The Community is a plain single-stack item that
 * is handed out on first join and worn as a curio.
 */
package com.beldavel.calamitycurios.init;

import com.beldavel.calamitycurios.baubles.ItemCrabClaw;
import com.beldavel.calamitycurios.baubles.ItemGiantShell;
import com.beldavel.calamitycurios.baubles.ItemGiantTurtleShell;
import com.beldavel.calamitycurios.baubles.ItemJelly;
import com.beldavel.calamitycurios.baubles.ItemMechanicalHeart;
import com.beldavel.calamitycurios.baubles.ItemRoverDrive;
import com.beldavel.calamitycurios.baubles.ItemTheAbsorber;
import com.beldavel.calamitycurios.baubles.ItemTheSponge;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CCItems {
    /**
     * Every item's id is prefixed with calamitycurios, and ids are stored in saved stacks, so
     * changing an id string orphans existing items.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("calamitycurios");

    /**
     * The two crab claws share ItemCrabClaw and differ only by id; their stack limit of 1 is set
     * here.
     */
    public static final DeferredItem<ItemCrabClaw> CRAWCARAPACE = ITEMS.registerItem("crawcarapace", props -> new ItemCrabClaw(props.stacksTo(1)));
    public static final DeferredItem<ItemCrabClaw> BAROCLAW = ITEMS.registerItem("baroclaw", props -> new ItemCrabClaw(props.stacksTo(1)));
    /**
     * These constructors receive the properties unchanged, so any stack limit is left to them.
     */
    public static final DeferredItem<ItemGiantShell> GIANTSHELL = ITEMS.registerItem("giant_shell", ItemGiantShell::new);
    public static final DeferredItem<ItemGiantTurtleShell> giantTurtleShell = ITEMS.registerItem("giant_tortoise_shell", ItemGiantTurtleShell::new);
    /**
     * The four jellies share ItemJelly and differ only by id.
     */
    public static final DeferredItem<ItemJelly> blueJelly = ITEMS.registerItem("blue_jelly", props -> new ItemJelly(props.stacksTo(1)));
    public static final DeferredItem<ItemJelly> pinkJelly = ITEMS.registerItem("pink_jelly", props -> new ItemJelly(props.stacksTo(1)));
    public static final DeferredItem<ItemJelly> greenJelly = ITEMS.registerItem("green_jelly", props -> new ItemJelly(props.stacksTo(1)));
    public static final DeferredItem<ItemJelly> grandGelatin = ITEMS.registerItem("grand_gelatin", props -> new ItemJelly(props.stacksTo(1)));
    public static final DeferredItem<ItemTheAbsorber> theAbsorber = ITEMS.registerItem("the_absorber", props -> new ItemTheAbsorber(props.stacksTo(1)));
    public static final DeferredItem<ItemTheSponge> theSponge = ITEMS.registerItem("the_sponge", ItemTheSponge::new);
    public static final DeferredItem<ItemRoverDrive> roverDrive = ITEMS.registerItem("rover_drive", ItemRoverDrive::new);
    public static final DeferredItem<ItemMechanicalHeart> MECHANICAL_HEART = ITEMS.registerItem("mechanical_heart", props -> new ItemMechanicalHeart(props.stacksTo(1)));
    /**
     * A plain Item: any curio behaviour and the first-join gift come from other code that checks
     * this holder. Field names mix styles, and code such as CurioEffectEvents refers to them as
     * written, so a rename must follow those users.
     */
    public static final DeferredItem<Item> theCommunity = ITEMS.registerItem("the_community", props -> new Item(props.stacksTo(1)));
}
