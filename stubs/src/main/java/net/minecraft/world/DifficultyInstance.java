// Stand-in for Minecraft 1.20.1 (net.minecraft.world.DifficultyInstance): plain replacement, not the maker's code.
package net.minecraft.world;

/** Regional difficulty; the stand-in world is on normal difficulty with a fixed effective value. */
public class DifficultyInstance {
    private final float effectiveDifficulty;

    public DifficultyInstance(float effectiveDifficulty) { this.effectiveDifficulty = effectiveDifficulty; }

}
