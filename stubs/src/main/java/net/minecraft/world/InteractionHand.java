// Stand-in for Minecraft 1.20.1 (net.minecraft.world.InteractionHand): plain replacement, not the maker's code.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
