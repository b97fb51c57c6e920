// Stand-in for Minecraft 1.20.1 (net.minecraft.nbt.Tag): plain replacement, not the maker's code.
package net.minecraft.nbt;

/** Type ids as in vanilla: 1 byte, 3 int, 5 float, 6 double, 8 string, 10 compound, 11 int array. */
public interface Tag {
    byte m_7060_();

    Tag m_6426_();
}
