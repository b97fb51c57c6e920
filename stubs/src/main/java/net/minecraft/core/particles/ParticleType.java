// Stand-in for Minecraft 1.20.1 (net.minecraft.core.particles.ParticleType): plain replacement, not the maker's code.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    public ParticleType(boolean overrideLimiter) {
    }
}
