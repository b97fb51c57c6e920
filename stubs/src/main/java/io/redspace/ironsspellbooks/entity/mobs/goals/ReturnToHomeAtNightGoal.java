// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.mobs.goals.ReturnToHomeAtNightGoal): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import java.util.EnumSet;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/** At night (day time 12000..24000), a home owner without a target walks back home. */
public class ReturnToHomeAtNightGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;

    public ReturnToHomeAtNightGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    private BlockPos home() {
        return mob instanceof HomeOwner owner ? owner.getHome() : null;
    }

    @Override
    public boolean m_8036_() {
        BlockPos home = home();
        return home != null && mob.m_5448_() == null && mob.m_9236_().m_46468_() % 24000L >= 12000L
                && mob.m_20182_().m_82557_(new Vec3(home.m_123341_() + 0.5, home.m_123342_(), home.m_123343_() + 0.5)) > 16.0;
    }

    @Override
    public void m_8056_() {
        BlockPos home = home();
        mob.m_21573_().m_26519_(home.m_123341_() + 0.5, home.m_123342_(), home.m_123343_() + 0.5, speedModifier);
    }
}
