// Stand-in for Minecraft 1.20.1 (net.minecraft.network.FriendlyByteBuf): plain replacement, not the maker's code.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A growable byte buffer: writes append at the end, reads consume from the front (big-endian). */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] data = new byte[0];
    private int readIndex;

    private ByteBuffer read(int n) {
        if (out.size() != data.length) data = out.toByteArray();
        if (readIndex + n > data.length) throw new IndexOutOfBoundsException("read past the end of the buffer");
        ByteBuffer b = ByteBuffer.wrap(data, readIndex, n);
        readIndex += n;
        return b;
    }

    public FriendlyByteBuf writeByte(int v) {
        out.write(v);
        return this;
    }

    public byte readByte() { return read(1).get(); }

    public FriendlyByteBuf writeInt(int v) {
        out.writeBytes(ByteBuffer.allocate(4).putInt(v).array());
        return this;
    }

    public int readInt() { return read(4).getInt(); }

    public FriendlyByteBuf writeLong(long v) {
        out.writeBytes(ByteBuffer.allocate(8).putLong(v).array());
        return this;
    }

    public long readLong() { return read(8).getLong(); }

    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~0x7F) != 0) {
            writeByte((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        return writeByte(v);
    }

    public int m_130242_() {
        int v = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            v |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 0x80) != 0);
        return v;
    }

    /**
     * No length limit here; Minecraft rejects strings over 32767 characters both when writing and
     * when reading.
     */
    public FriendlyByteBuf m_130070_(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        out.writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        int n = m_130242_();
        ByteBuffer b = read(n);
        return new String(b.array(), b.position(), n, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130077_(UUID id) {
        writeLong(id.getMostSignificantBits());
        return writeLong(id.getLeastSignificantBits());
    }

    public UUID m_130259_() { return new UUID(readLong(), readLong()); }
}
