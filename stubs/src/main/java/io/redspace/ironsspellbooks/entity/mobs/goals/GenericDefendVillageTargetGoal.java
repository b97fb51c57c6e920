// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.mobs.goals.GenericDefendVillageTargetGoal): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import io.redspace.ironsspellbooks.api.util.Utils;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import java.util.EnumSet;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;

/** Targets a hostile mob within 16 blocks that is attacking a player or one of this mob's allies. */
public class GenericDefendVillageTargetGoal extends Goal {
    private final Mob mob;
    private LivingEntity attacker;

    public GenericDefendVillageTargetGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_5448_() != null) return false;
        attacker = mob.m_9236_().m_6443_(Mob.class, mob.m_20191_().m_82400_(16.0), other -> other instanceof Enemy && other.m_6084_()
                && other.m_5448_() != null && other.m_5448_() != mob
                && (other.m_5448_() instanceof Player || Utils.shouldHealEntity(mob, other.m_5448_()))).stream().findFirst().orElse(null);
        return attacker != null;
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(attacker);
    }
}
