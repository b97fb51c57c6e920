// Stand-in for Minecraft 1.20.1 (net.minecraft.core.Direction): plain replacement, not the maker's code.
package net.minecraft.core;

public enum Direction {
    UP
}
