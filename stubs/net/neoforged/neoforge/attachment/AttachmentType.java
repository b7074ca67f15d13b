// Stand-in for NeoForge's AttachmentType.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

public record AttachmentType<T>(Supplier<T> defaultValue, Codec<T> codec) {
    public static <T> AttachmentType<T> builder(Supplier<T> defaultValue) {
        return new AttachmentType<>(defaultValue, null);
    }

    public AttachmentType<T> serialize(Codec<T> codec) {
        return new AttachmentType<>(defaultValue, codec);
    }

    /**
     * Ignored here; NeoForge copies such attachments onto the respawned player.
     */
    public AttachmentType<T> copyOnDeath() {
        return this;
    }

    public AttachmentType<T> build() {
        return this;
    }
}
