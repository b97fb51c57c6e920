// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal): plain replacement, not the maker's code.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) { super(mob, speed); }
}
