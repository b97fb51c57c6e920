// Stand-in for Minecraft 1.20.1 (net.minecraft.world.DifficultyInstance): plain replacement, not the maker's code.
package net.minecraft.world;

/** Regional difficulty; the stand-in world is on normal difficulty with a fixed effective value. */
public class DifficultyInstance {
    private final float effectiveDifficulty;

    public DifficultyInstance(float effectiveDifficulty) { this.effectiveDifficulty = effectiveDifficulty; }

    public float m_19056_() { return effectiveDifficulty; }

    public boolean m_19049_(float value) { return effectiveDifficulty > value; }

    public float m_19057_() {
        if (effectiveDifficulty < 2.0F) return 0.0F;
        return effectiveDifficulty > 4.0F ? 1.0F : (effectiveDifficulty - 2.0F) / 2.0F;
    }
}
