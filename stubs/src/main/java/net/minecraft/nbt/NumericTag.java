// Stand-in for Minecraft 1.20.1 (net.minecraft.nbt.NumericTag): plain replacement, not the maker's code.
package net.minecraft.nbt;

/** One class for every number tag; the type id tells which (1 byte, 3 int, 4 long, 5 float, 6 double). */
public class NumericTag implements Tag {
    private final byte id;
    private final Number value;

    public NumericTag(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    @Override public byte m_7060_() { return id; }

    @Override public NumericTag m_6426_() { return this; }

    public Number m_7061_() { return value; }

    @Override public boolean equals(Object o) { return o instanceof NumericTag t && t.id == id && t.value.equals(value); }

    @Override public int hashCode() { return value.hashCode(); }

    @Override public String toString() { return String.valueOf(value); }
}
