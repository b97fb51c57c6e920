// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.mobs.goals.WizardAttackGoal): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import java.util.EnumSet;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Fights the mob's target with spells: walks into casting range, and every attackIntervalMin..Max ticks
 * (while in range and not casting) picks a spell that is off cooldown and casts it at the target.
 */
public class WizardAttackGoal extends Goal {
    protected static final float SPELLCASTING_RANGE = 20.0F;
    protected final PathfinderMob mob;
    protected final AbstractSpellCastingMob spellCastingMob;
    protected final double speedModifier;
    protected final int attackIntervalMin;
    protected final int attackIntervalMax;
    protected LivingEntity target;
    protected int spellAttackDelay = -1;
    protected int fleeCooldown;
    protected float minSpellQuality = 0.1F;
    protected float maxSpellQuality = 0.4F;
    protected final List<AbstractSpell> attackSpells = new ArrayList<>();
    protected final List<AbstractSpell> defenseSpells = new ArrayList<>();
    protected final List<AbstractSpell> movementSpells = new ArrayList<>();
    protected final List<AbstractSpell> supportSpells = new ArrayList<>();

    public WizardAttackGoal(AbstractSpellCastingMob mob, double speedModifier, int attackIntervalMin, int attackIntervalMax) {
        this.mob = mob;
        this.spellCastingMob = mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackIntervalMax = attackIntervalMax;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public WizardAttackGoal setSpells(List<?> attack, List<?> defense, List<?> movement, List<?> support) {
        fill(attackSpells, attack);
        fill(defenseSpells, defense);
        fill(movementSpells, movement);
        fill(supportSpells, support);
        return this;
    }

    static void fill(List<AbstractSpell> into, List<?> spells) {
        into.clear();
        spells.forEach(spell -> into.add((AbstractSpell) spell));
    }

    public WizardAttackGoal setSpellQuality(float min, float max) {
        this.minSpellQuality = min;
        this.maxSpellQuality = max;
        return this;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity current = mob.m_5448_();
        if (current == null || !current.m_6084_()) return false;
        this.target = current;
        return true;
    }

    @Override
    public boolean m_8045_() {
        return m_8036_();
    }

    @Override
    public void m_8041_() {
        this.target = null;
        this.spellAttackDelay = -1;
        this.fleeCooldown = 0;
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (target == null) return;
        boolean inRange = mob.m_20280_(target) <= SPELLCASTING_RANGE * SPELLCASTING_RANGE;
        // Inside range this goal only stops its path. The library's goal keeps moving there
        // instead, strafing around the target and, where fleeing is allowed, backing away from a
        // target that comes close.
        if (inRange || movementSpeed() <= 0) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_5624_(target, movementSpeed());
        // fleeCooldown is only counted down here and reset in m_8041_. Nothing reads it, so
        // nothing in this goal makes the mob flee.
        if (fleeCooldown > 0) fleeCooldown--;
        if (--spellAttackDelay == 0) {
            resetSpellAttackTimer();
            if (inRange && !spellCastingMob.isCasting()) doSpellAction();
        } else if (spellAttackDelay < 0) {
            resetSpellAttackTimer();
        }
    }

    protected void resetSpellAttackTimer() {
        spellAttackDelay = attackIntervalMin + mob.m_217043_().m_188503_(Math.max(1, attackIntervalMax - attackIntervalMin + 1));
    }

    /** Casts the next spell at a level between the min and max spell quality of its max level. */
    protected void doSpellAction() {
        AbstractSpell spell = getNextSpellType();
        if (spell == SpellRegistry.none()) return;
        int level = Math.max(1, (int) (spell.getMaxLevel() * Mth.m_14179_(mob.m_217043_().m_188501_(), minSpellQuality, maxSpellQuality)));
        if (!spell.shouldAIStopCasting(level, mob, target)) spellCastingMob.initiateCastSpell(spell, level);
    }

    /**
     * A spell off cooldown from one list: attack weight 80, support 60 below half health (else 10),
     * defense 20, movement 10 beyond 10 blocks; none() when no list has one.
     */
    protected AbstractSpell getNextSpellType() {
        boolean hurt = mob.m_21223_() < mob.m_21233_() * 0.5F;
        boolean far = target != null && mob.m_20280_(target) > 100.0;
        List<List<AbstractSpell>> lists = new ArrayList<>();
        List<Integer> weights = new ArrayList<>();
        addChoice(lists, weights, attackSpells, 80);
        addChoice(lists, weights, supportSpells, hurt ? 60 : 10);
        addChoice(lists, weights, defenseSpells, 20);
        addChoice(lists, weights, movementSpells, far ? 10 : 0);
        int total = weights.stream().mapToInt(Integer::intValue).sum();
        if (total <= 0) return SpellRegistry.none();
        int roll = mob.m_217043_().m_188503_(total);
        for (int i = 0; i < lists.size(); i++) {
            roll -= weights.get(i);
            if (roll < 0) return lists.get(i).get(mob.m_217043_().m_188503_(lists.get(i).size()));
        }
        return SpellRegistry.none();
    }

    private void addChoice(List<List<AbstractSpell>> lists, List<Integer> weights, List<AbstractSpell> spells, int weight) {
        List<AbstractSpell> ready = spells.stream()
                .filter(spell -> !spellCastingMob.getMagicData().getPlayerCooldowns().isOnCooldown(spell)).toList();
        if (!ready.isEmpty() && weight > 0) {
            lists.add(ready);
            weights.add(weight);
        }
    }

    protected double movementSpeed() {
        return speedModifier;
    }
}
