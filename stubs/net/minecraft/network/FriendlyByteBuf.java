// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf extends ByteArrayOutputStream {
    private int read;

    public void writeVarLong(long value) {
        for (; (value & ~0x7FL) != 0; value >>>= 7) {
            write((int) value & 0x7F | 0x80);
        }
        write((int) value);
    }

    public long readVarLong() {
        long value = 0;
        // There is no ten-byte limit here; Minecraft rejects longer VarLongs.
        for (int shift = 0; ; shift += 7) {
            byte b = buf[read++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }
}
