// Stand-in for Minecraft 1.20.1 (net.minecraft.world.level.material.PushReaction): plain replacement, not the maker's code.
package net.minecraft.world.level.material;

public enum PushReaction {
    NORMAL, IGNORE
}
