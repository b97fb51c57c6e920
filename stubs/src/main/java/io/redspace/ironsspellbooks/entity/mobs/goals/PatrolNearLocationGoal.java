// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.mobs.goals.PatrolNearLocationGoal): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import net.minecraft.world.entity.PathfinderMob;
import java.util.EnumSet;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/** Without a target, now and then walks to a random point within radius of its anchor (its home, else where it started). */
public class PatrolNearLocationGoal extends Goal {
    protected final PathfinderMob mob;
    protected final float radius;
    protected final double speedModifier;
    private Vec3 start;

    public PatrolNearLocationGoal(PathfinderMob mob, float radius, double speedModifier) {
        this.mob = mob;
        this.radius = radius;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    protected Vec3 anchor() {
        if (mob instanceof HomeOwner owner && owner.getHome() != null) {
            return new Vec3(owner.getHome().m_123341_() + 0.5, owner.getHome().m_123342_(), owner.getHome().m_123343_() + 0.5);
        }
        if (start == null) start = mob.m_20182_();
        return start;
    }

    @Override
    public boolean m_8036_() {
        return mob.m_5448_() == null && mob.m_21573_().m_26571_() && mob.m_217043_().m_188503_(120) == 0;
    }

    @Override
    public boolean m_8045_() {
        return mob.m_5448_() == null && !mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        Vec3 anchor = anchor();
        double angle = mob.m_217043_().m_188500_() * Math.PI * 2;
        double distance = mob.m_217043_().m_188500_() * radius;
        mob.m_21573_().m_26519_(anchor.f_82479_ + Math.cos(angle) * distance, anchor.f_82480_, anchor.f_82481_ + Math.sin(angle) * distance, speedModifier);
    }
}
