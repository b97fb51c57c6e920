// Stand-in for Minecraft 1.20.1 (net.minecraft.network.syncher.EntityDataSerializer): plain replacement, not the maker's code.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
