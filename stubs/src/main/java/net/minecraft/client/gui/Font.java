// Stand-in for Minecraft 1.20.1 (net.minecraft.client.gui.Font): plain replacement, not the maker's code.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    /** width: a plain 6 px per character. */
    public int m_92852_(Component text) {
        return text.getString().length() * 6;
    }
}
