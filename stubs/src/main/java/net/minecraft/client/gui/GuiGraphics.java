// Stand-in for Minecraft 1.20.1 (net.minecraft.client.gui.GuiGraphics): plain replacement, not the maker's code.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** Draws nothing; keeps every text and item drawn, in order, for the host to read. */
public class GuiGraphics {
    public final List<String> texts = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();
    public int fills;

    /** drawString: returns the x after the text. */
    public int m_280430_(Font font, Component text, int x, int y, int color) {
        return m_280614_(font, text, x, y, color, true);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        texts.add(text.getString());
        return x + font.m_92852_(text);
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        fills++;
    }

    /** renderItem */
    public void m_280480_(ItemStack stack, int x, int y) {
        items.add(stack);
    }
}
