/* Stand-in for FML's mod container, with its config files in gameDir/config. */
package net.neoforged.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Path gameDir;
    private final List<String> configFiles = new ArrayList<>();

    public ModContainer(String modId, Path gameDir) {
        this.modId = modId;
        this.gameDir = gameDir;
    }

    public String getModId() {
        return modId;
    }

    public List<String> configFiles() {
        return configFiles;
    }

    /**
     * Reads the file at once and writes defaults only when it is missing, while FML loads
     * registered configs later rather than inside this call.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        String name = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
        Path file = gameDir.resolve("config").resolve(name);
        configFiles.add(name);
        try {
            boolean exists = Files.exists(file);
            spec.read(exists ? Files.readAllLines(file) : List.of());
            if (!exists) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, spec.write());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
