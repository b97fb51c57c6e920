// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.NeutralMob): plain replacement, not the maker's code.
package net.minecraft.world.entity;

public interface NeutralMob {
}
