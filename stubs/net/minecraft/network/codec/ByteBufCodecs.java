/* Stand-in for Minecraft's ByteBufCodecs: variable-length ints and longs. */
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Long> VAR_LONG = StreamCodec.of(ByteBufCodecs::readVarLong, (buffer, value) -> {
        long rest = value;
        while ((rest & ~0x7FL) != 0) {
            buffer.writeByte((int) (rest & 0x7F) | 0x80);
            rest >>>= 7;
        }
        buffer.writeByte((int) rest);
    });
    /**
     * VarInt reads here accept up to ten bytes and cut the result to an int, unlike Minecraft,
     * which throws after five bytes.
     */
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(
            buffer -> (int) readVarLong(buffer), (buffer, value) -> VAR_LONG.encode(buffer, value & 0xFFFFFFFFL));

    private static long readVarLong(ByteBuf buffer) {
        long value = 0;
        for (int shift = 0; shift < 70; shift += 7) {
            byte read = buffer.readByte();
            value |= (long) (read & 0x7F) << shift;
            if ((read & 0x80) == 0) return value;
        }
        throw new IllegalArgumentException("VarLong too big");
    }
}
