// Stand-in for Minecraft 1.20.1 (net.minecraft.nbt.CompoundTag): plain replacement, not the maker's code.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override public byte m_7060_() { return 10; }

    @Override public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }

    @Nullable public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }

    public void m_128344_(String key, byte v) { tags.put(key, new NumericTag((byte) 1, v)); }

    public void m_128405_(String key, int v) { tags.put(key, new NumericTag((byte) 3, v)); }

    public void m_128350_(String key, float v) { tags.put(key, new NumericTag((byte) 5, v)); }

    public void m_128347_(String key, double v) { tags.put(key, new NumericTag((byte) 6, v)); }

    public void m_128359_(String key, String v) { tags.put(key, new StringTag(v)); }

    public void m_128379_(String key, boolean v) { m_128344_(key, (byte) (v ? 1 : 0)); }

    public void m_128362_(String key, UUID id) {
        long hi = id.getMostSignificantBits(), lo = id.getLeastSignificantBits();
        tags.put(key, new IntArrayTag(new int[] {(int) (hi >> 32), (int) hi, (int) (lo >> 32), (int) lo}));
    }

    @Nullable public Tag m_128423_(String key) { return tags.get(key); }

    public byte m_128435_(String key) {
        Tag t = tags.get(key);
        return t == null ? 0 : t.m_7060_();
    }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** Type 99 matches any number tag, as in vanilla. */
    public boolean m_128425_(String key, int type) {
        int id = m_128435_(key);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    private Number num(String key) {
        return tags.get(key) instanceof NumericTag n ? n.m_7061_() : 0;
    }

    public byte m_128445_(String key) { return num(key).byteValue(); }

    public int m_128451_(String key) { return num(key).intValue(); }

    public float m_128457_(String key) { return num(key).floatValue(); }

    public double m_128459_(String key) { return num(key).doubleValue(); }

    public boolean m_128471_(String key) { return m_128445_(key) != 0; }

    public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.m_7916_() : ""; }

    public boolean m_128403_(String key) {
        return tags.get(key) instanceof IntArrayTag a && a.m_128648_().length == 4;
    }

    public UUID m_128342_(String key) {
        // A tag that is not an int array throws ClassCastException, and a longer array reads its
        // first four ints; Minecraft throws IllegalArgumentException for anything but a four-int
        // array.
        int[] a = ((IntArrayTag) tags.get(key)).m_128648_();
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public void m_128473_(String key) { tags.remove(key); }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

    @Override public int hashCode() { return tags.hashCode(); }

    /**
     * Prints Java map form such as {a=1}; Minecraft prints SNBT such as {a:1b}.
     */
    @Override public String toString() { return tags.toString(); }
}
