// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.ai.goal.OpenDoorGoal): plain replacement, not the maker's code.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** Opens doors on the path; the flat stand-in world has no doors, so it never starts. */
public class OpenDoorGoal extends Goal {
    public OpenDoorGoal(Mob mob, boolean closeDoor) {}

    @Override
    public boolean m_8036_() { return false; }
}
