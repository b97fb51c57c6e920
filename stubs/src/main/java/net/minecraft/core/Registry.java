// Stand-in for Minecraft 1.20.1 (net.minecraft.core.Registry): plain replacement, not the maker's code.
package net.minecraft.core;

/** Marker for registry keys (ResourceKey<Registry<T>>); the entries live in Forge's registries. */
public interface Registry<T> {
}
