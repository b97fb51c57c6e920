// Stand-in for Minecraft 1.20.1 (net.minecraft.sounds.SoundSource): plain replacement, not the maker's code.
package net.minecraft.sounds;

public enum SoundSource {
    HOSTILE, NEUTRAL, PLAYERS
}
