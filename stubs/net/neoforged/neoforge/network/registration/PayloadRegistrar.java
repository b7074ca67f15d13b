// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record PayloadRegistrar(String version) {
    public static final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> TO_CLIENT = new HashMap<>();

    public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<FriendlyByteBuf, T> codec, BiConsumer<T, Object> handler) {
        TO_CLIENT.put(type, payload -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            codec.encode().accept(buf, (T) payload);
            // The handler gets null here, not NeoForge's IPayloadContext.
            handler.accept(codec.decode().apply(buf), null);
        });
    }
}
