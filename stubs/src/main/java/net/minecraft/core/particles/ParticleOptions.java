// Stand-in for Minecraft 1.20.1 (net.minecraft.core.particles.ParticleOptions): plain replacement, not the maker's code.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
