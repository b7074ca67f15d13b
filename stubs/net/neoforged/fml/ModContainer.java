// Stand-in for NeoForge's ModContainer: a config is loaded as it is registered.
package net.neoforged.fml;

import java.nio.file.Path;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId, Path configDir) {
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configDir.toFile().mkdirs();
        spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
