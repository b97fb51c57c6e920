// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.mobs.goals.RoamVillageGoal): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** By day, roams to random points within radius of where it stands. */
public class RoamVillageGoal extends PatrolNearLocationGoal {
    public RoamVillageGoal(PathfinderMob mob, float radius, double speedModifier) {
        super(mob, radius, speedModifier);
    }

    @Override
    protected Vec3 anchor() {
        return mob.m_20182_();
    }

    @Override
    public boolean m_8036_() {
        return mob.m_9236_().m_46468_() % 24000L < 12000L && super.m_8036_();
    }
}
