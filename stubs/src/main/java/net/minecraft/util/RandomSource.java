// Stand-in for Minecraft 1.20.1 (net.minecraft.util.RandomSource): plain replacement, not the maker's code.
package net.minecraft.util;

/** Seeded linear congruential generator (48-bit, as java.util.Random), so runs repeat for a seed. */
public interface RandomSource {
    static RandomSource m_216327_() {
        // Only System.nanoTime seeds this, so two sources made in the same nanosecond repeat each
        // other, while Minecraft also mixes in a changing uniquifier.
        return new Lcg(System.nanoTime());
    }

    int m_188503_(int bound);

    double m_188500_();

    float m_188501_();

    final class Lcg implements RandomSource {
        private long seed;

        Lcg(long s) { seed = (s ^ 0x5DEECE66DL) & ((1L << 48) - 1); }

        private int next(int bits) {
            seed = (seed * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1);
            return (int) (seed >>> (48 - bits));
        }

        @Override public int m_188503_(int bound) {
            if (bound <= 0) throw new IllegalArgumentException("Bound must be positive");
            if ((bound & -bound) == bound) return (int) ((bound * (long) next(31)) >> 31);
            int bits, val;
            do {
                bits = next(31);
                val = bits % bound;
            } while (bits - val + (bound - 1) < 0);
            return val;
        }

        @Override public double m_188500_() { return (((long) next(26) << 27) + next(27)) * 0x1.0p-53; }

        @Override public float m_188501_() { return next(24) / (float) (1 << 24); }
    }
}
