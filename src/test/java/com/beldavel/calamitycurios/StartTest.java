package com.beldavel.calamitycurios;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J1 and J2: the console loads the mod and its creative tab lists every item. */
class StartTest {
    @TempDir
    Path gameDir;

    @Test
    void tabListsEveryItemWithTheAbsorberAsIcon() throws Exception {
        String out = ConsoleRun.run(gameDir, "tab", "stop");
        assertTrue(out.contains("item: 13 "), out);
        String tab = ConsoleRun.section(out, "tab");
        assertTrue(tab.contains("tab Calamity Curios at TOP 0, icon 1 calamitycurios:the_absorber"), tab);
        for (String item : out.substring(out.indexOf("item: 13 [") + 10, out.indexOf("]", out.indexOf("item: 13 "))).split(", "))
            assertTrue(tab.contains("1 " + item), item);
    }
}
