/*
 * Server-to-client packet carrying a player's day number and remaining ticks, encoded by
 * STREAM_CODEC as a var-int then a var-long in record-component order.
 */
package com.elrelio.limitedplaytime.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record PlaytimeSyncPayload(int day, long ticksRemaining) implements CustomPacketPayload {
    /**
     * Its id, limitedplaytime:sync_payload, must be the same on both sides for the registered
     * handler to receive it.
     */
    public static final Type<PlaytimeSyncPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("limitedplaytime", "sync_payload"));

    public static final StreamCodec<FriendlyByteBuf, PlaytimeSyncPayload> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.VAR_INT, PlaytimeSyncPayload::day,
        ByteBufCodecs.VAR_LONG, PlaytimeSyncPayload::ticksRemaining,
        PlaytimeSyncPayload::new
    );

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
