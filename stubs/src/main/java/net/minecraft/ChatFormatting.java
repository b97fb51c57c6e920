// Stand-in for Minecraft 1.20.1 (net.minecraft.ChatFormatting): plain replacement, not the maker's code.
package net.minecraft;

public enum ChatFormatting {
    GOLD('6'),
    RED('c');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override public String toString() { return "\u00a7" + code; }
}
