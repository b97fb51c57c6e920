// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.mobs.goals.WizardRecoverGoal): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Out of combat and hurt, the wizard recovers 1 health every 20 ticks. */
public class WizardRecoverGoal extends Goal {
    private final Mob mob;
    private int ticks;

    public WizardRecoverGoal(Mob mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() {
        return mob.m_5448_() == null && mob.m_21223_() < mob.m_21233_();
    }

    @Override
    public void m_8037_() {
        if (++ticks % 20 == 0) mob.m_5634_(1.0F);
    }
}
