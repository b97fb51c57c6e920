// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal): plain replacement, not the maker's code.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Resets universal anger (a game rule that the stand-in world does not enable), so it never starts. */
public class ResetUniversalAngerTargetGoal<T extends Mob> extends Goal {
    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {}

    @Override
    public boolean m_8036_() { return false; }
}
