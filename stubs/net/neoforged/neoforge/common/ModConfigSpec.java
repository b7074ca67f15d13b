// Stand-in for NeoForge's ModConfigSpec, kept in TOML by night-config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.*;

public class ModConfigSpec {
    private final CommentedConfig defaults = CommentedConfig.inMemory();
    private CommentedFileConfig loaded;

    public void load(Path file) {
        loaded = CommentedFileConfig.builder(file).sync().build();
        // Defaults are written only for an absent file, so a key missing from an existing file
        // reads as null, whereas NeoForge corrects it to the default.
        if (Files.notExists(file)) {
            loaded.putAll(defaults);
            loaded.save();
        }
        loaded.load();
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String path = "";
        private String comment;

        public void push(String name) {
            path += name + ".";
        }

        public void pop() {
            path = path.substring(0, path.lastIndexOf('.', path.length() - 2) + 1);
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            spec.defaults.set(path + name, defaultValue);
            spec.defaults.setComment(path + name, comment);
            comment = null;
            return new ConfigValue<>(spec, path + name);
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public record ConfigValue<T>(ModConfigSpec spec, String path) {
        public T get() {
            return spec.loaded.get(path);
        }
    }
}
