// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import net.minecraft.network.FriendlyByteBuf;

public interface ByteBufCodecs {
    StreamCodec<FriendlyByteBuf, Integer> VAR_INT =
            new StreamCodec<>((buf, value) -> buf.writeVarLong(value & 0xFFFFFFFFL), buf -> (int) buf.readVarLong());
    StreamCodec<FriendlyByteBuf, Long> VAR_LONG = new StreamCodec<>(FriendlyByteBuf::writeVarLong, FriendlyByteBuf::readVarLong);
}
