/* Stand-in for FML's mod config types. */
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type { COMMON }
}
