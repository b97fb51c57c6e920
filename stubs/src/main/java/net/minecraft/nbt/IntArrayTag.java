// Stand-in for Minecraft 1.20.1 (net.minecraft.nbt.IntArrayTag): plain replacement, not the maker's code.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
    private final int[] values;

    public IntArrayTag(int[] values) {
        this.values = values;
    }

    public int[] m_128648_() { return values; }

    @Override public byte m_7060_() { return 11; }

    @Override public IntArrayTag m_6426_() { return new IntArrayTag(values.clone()); }

    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.values, values); }

    @Override public int hashCode() { return Arrays.hashCode(values); }

    /**
     * Prints [1, 2]; Minecraft prints SNBT, such as [I;1,2].
     */
    @Override public String toString() { return Arrays.toString(values); }
}
