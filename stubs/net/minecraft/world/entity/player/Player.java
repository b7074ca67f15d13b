// Stand-in for Minecraft's Player, with NeoForge's attachments.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.Supplier;
import net.neoforged.neoforge.attachment.AttachmentType;

public class Player {
    public final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    /**
     * Unlike Minecraft, each player here has its own level.
     */
    private final Level level = new Level();

    public Level level() {
        return level;
    }

    public <T> T getData(Supplier<AttachmentType<T>> type) {
        return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue().get());
    }

    public static class Level {
        public boolean isClientSide;
    }
}
