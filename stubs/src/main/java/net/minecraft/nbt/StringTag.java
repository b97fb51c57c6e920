// Stand-in for Minecraft 1.20.1 (net.minecraft.nbt.StringTag): plain replacement, not the maker's code.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String value;

    public StringTag(String value) {
        this.value = value;
    }

    public String m_7916_() { return value; }

    @Override public byte m_7060_() { return 8; }

    @Override public StringTag m_6426_() { return this; }

    @Override public boolean equals(Object o) { return o instanceof StringTag t && t.value.equals(value); }

    @Override public int hashCode() { return value.hashCode(); }

    /**
     * No escaping here; Minecraft escapes quotes and backslashes.
     */
    @Override public String toString() { return '"' + value + '"'; }
}
