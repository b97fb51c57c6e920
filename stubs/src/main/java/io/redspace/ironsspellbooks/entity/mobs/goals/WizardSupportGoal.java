// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.mobs.goals.WizardSupportGoal): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.entity.mobs.SupportMob;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Supports a hurt ally (itself included) within 16 blocks: it becomes the support target, and every
 * min..max ticks the mob walks to it and casts a healing spell (below 75% health) or a buff that is off cooldown.
 * It claims no goal flags, so it runs beside the attack goal (one cast at a time).
 */
public class WizardSupportGoal extends Goal {
    private final AbstractSpellCastingMob mob;
    private final double speedModifier;
    private final int minDelay;
    private final int maxDelay;
    private final List<AbstractSpell> healingSpells = new ArrayList<>();
    private final List<AbstractSpell> buffSpells = new ArrayList<>();
    private int delay = -1;

    public WizardSupportGoal(AbstractSpellCastingMob mob, double speedModifier, int minDelay, int maxDelay) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
    }

    public WizardSupportGoal setSpells(List<?> healing, List<?> buffs) {
        WizardAttackGoal.fill(healingSpells, healing);
        WizardAttackGoal.fill(buffSpells, buffs);
        return this;
    }

    private SupportMob support() {
        return (SupportMob) mob;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = support().getSupportTarget();
        if (target == null || !target.m_6084_() || target.m_21223_() >= target.m_21233_()) {
            target = mob.m_9236_().m_6443_(LivingEntity.class, mob.m_20191_().m_82400_(16.0),
                    e -> e.m_6084_() && e.m_21223_() < e.m_21233_() && Utils.shouldHealEntity(mob, e)).stream().findFirst().orElse(null);
            support().setSupportTarget(target);
        }
        return target != null;
    }

    @Override
    public boolean m_8045_() {
        return m_8036_();
    }

    @Override
    public void m_8041_() {
        support().setSupportTarget(null);
        delay = -1;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = support().getSupportTarget();
        if (target == null) return;
        if (target != mob && mob.m_20280_(target) > 9.0) mob.m_21573_().m_5624_(target, speedModifier);
        if (--delay == 0 && !mob.isCasting()) {
            List<AbstractSpell> first = target.m_21223_() < target.m_21233_() * 0.75F ? healingSpells : buffSpells;
            List<AbstractSpell> ready = new ArrayList<>(first.stream().filter(this::ready).toList());
            if (ready.isEmpty()) ready.addAll((first == healingSpells ? buffSpells : healingSpells).stream().filter(this::ready).toList());
            if (!ready.isEmpty()) {
                AbstractSpell spell = ready.get(mob.m_217043_().m_188503_(ready.size()));
                mob.initiateCastSpell(spell, Math.max(1, spell.getMaxLevel() / 2));
            }
        }
        if (delay <= 0) delay = minDelay + mob.m_217043_().m_188503_(Math.max(1, maxDelay - minDelay + 1));
    }

    private boolean ready(AbstractSpell spell) {
        return !mob.getMagicData().getPlayerCooldowns().isOnCooldown(spell);
    }
}
