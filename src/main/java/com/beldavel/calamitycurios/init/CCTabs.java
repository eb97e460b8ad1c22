/*
 * Registers one creative inventory tab, on the top row at column 0, titled by a translation key,
 * with theAbsorber as its icon.
 */
package com.beldavel.calamitycurios.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CCTabs {

	public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "calamitycurios");

	/**
	 * The displayItems lambda walks CCItems.ITEMS each time the tab is filled, so every item in
	 * that register appears without being listed here. The icon supplier is lazy, so the item only
	 * has to exist when the icon is drawn.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = TABS.register("calamitycurios", () -> CreativeModeTab
			.builder(CreativeModeTab.Row.TOP, 0)
			.icon(() -> new ItemStack(CCItems.theAbsorber.get()))
			.title(Component.translatable("creativetab.calamitycurios"))
			.displayItems((params, output) -> CCItems.ITEMS.getEntries().forEach(entry -> output.accept(entry.get())))
			.build());

}
