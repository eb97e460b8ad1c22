/* Stand-in for FML's loader, client side: loads the mod classes found beside it. */
package net.neoforged.fml.loading;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class FMLLoader {
    private static final FMLLoader CURRENT = new FMLLoader();
    public final IEventBus modBus = BusBuilder.builder().build();
    public ModContainer container;

    public static FMLLoader getCurrent() {
        return CURRENT;
    }

    /**
     * Always reports the client, while FML reports the side the game is actually running on.
     */
    public Dist getDist() {
        return Dist.CLIENT;
    }

    public List<String> loadMod(Path gameDir) throws Exception {
        List<Class<?>> classes = scanClasses();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                container = new ModContainer(mod.value(), gameDir);
                type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            }
        }
        List<String> subscribers = new ArrayList<>();
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(getDist())) {
                NeoForge.EVENT_BUS.register(type);
                subscribers.add(type.getSimpleName());
            }
        }
        BuiltInRegistries.ALL.values().forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new RegisterPayloadHandlersEvent());
        return subscribers;
    }

    /**
     * Finds classes by walking the location this class was loaded from, while FML scans the mod
     * files it discovers.
     */
    private static List<Class<?>> scanClasses() throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        Path root = Path.of(FMLLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (var files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, FMLLoader.class.getClassLoader()));
            }
        }
        return classes;
    }
}
