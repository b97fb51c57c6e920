// Stand-in for Minecraft 1.20.1 (net.minecraft.world.effect.MobEffectCategory): plain replacement, not the maker's code.
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL }
