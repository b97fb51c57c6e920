/*
 * Spell AI goal for GluttonTyrantEntity that splits casting into two steps. doSpellAction picks a
 * spell and a level and stores them. m_8037_ then counts windupTicks down and calls
 * initiateCastSpell only when the count reaches zero. The fields pendingSpell, pendingLevel and
 * windupTicks carry that choice between the two calls, and m_8041_ clears them so a stopped goal
 * does not fire a stale spell. While windupTicks is positive, movementSpeed returns zero and the
 * random melee check is skipped.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.entity.mobs.goals.WizardAttackGoal;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

/**
 * 暴虐之食冥王的施法目标。
 * <p>
 * 继承 {@link WizardAttackGoal}，但把施法改为「前摇」模式：
 * AI 选定法术后不立即释放，而是给 Boss 下发 {@link GluttonTyrantEntity#startCastWindup 前摇显示}，
 * 经过约 1s 前摇后才真正释放。
 * <p>
 * 前摇期间不移动。此外，Boss 还会在闲置时用低概率随机触发普通近战。
 */
public class GluttonTyrantCastGoal extends WizardAttackGoal {

    /** 前摇时长（tick）——显示阶段的蓄力长度 */
    private static final int WINDUP_TICKS = 25;
    /** 闲置时随机触发普通近战的概率 = 1 / RANDOM_MELEE_CHANCE（每 AI tick 判定） */
    private static final int RANDOM_MELEE_CHANCE = 25;

    private final GluttonTyrantEntity boss;
    /** 前摇结束后将释放的法术（null 表示无待发） */
    private AbstractSpell pendingSpell;
    private int pendingLevel;
    private int windupTicks;

    public GluttonTyrantCastGoal(GluttonTyrantEntity boss) {
        super(boss, 1.0, 50, 90);
        this.boss = boss;
    }

    @Override
    public boolean m_8036_() {
        // 变身过场中不施法
        if (boss.isTransitioning()) return false;
        return super.m_8036_();
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        this.windupTicks = 0;
        this.pendingSpell = null;
    }

    /** 攻击节奏触发：改为启动前摇（而非立即释放） */
    @Override
    protected void doSpellAction() {
        if (windupTicks > 0) return;       // 已在前摇，等它跑完
        AbstractSpell spell = getNextSpellType();
        if (spell == SpellRegistry.none()) {
            // Both bail-out paths set spellAttackDelay to 5 without starting a windup, so
            // windupTicks stays 0 and nothing is pending.
            spellAttackDelay = 5;
            return;
        }
        // The int cast truncates, so a product below 1, such as 0.6, would give level 0; Math.max
        // raises it to 1.
        int level = Math.max(1, (int) (spell.getMaxLevel()
                * Mth.m_14179_(mob.m_217043_().m_188501_(), minSpellQuality, maxSpellQuality)));
        if (spell.shouldAIStopCasting(level, mob, target)) {
            spellAttackDelay = 5;
            return;
        }
        pendingSpell = spell;
        pendingLevel = level;
        windupTicks = WINDUP_TICKS;
        fleeCooldown = 7 + spell.getCastTime(level);
        boss.startCastWindup(WINDUP_TICKS);               // 前摇显示
    }

    @Override
    public void m_8037_() {
        super.m_8037_();

        if (windupTicks > 0) {
            // 前摇中：倒计时结束后释放待发法术
            windupTicks--;
            // With WINDUP_TICKS at 25, the count reaches 0 on the 25th m_8037_ call after
            // doSpellAction, and the spell is released then.
            if (windupTicks <= 0) {
                AbstractSpell spell = pendingSpell;
                int level = pendingLevel;
                // Cleared before the cast so each stored spell is released at most once.
                pendingSpell = null;
                if (spell != null) {
                    spellCastingMob.initiateCastSpell(spell, level);   // 前摇跑完，真正释放
                }
            }
            return;
        }

        // 闲置：目标在近处时低概率随机触发普通近战
        if (!spellCastingMob.isCasting() && boss.getAttackAnimTime() <= 0) {
            LivingEntity tgt = mob.m_5448_();
            if (tgt != null && tgt.m_6084_() && mob.m_20280_(tgt) < 9.0
                    && mob.m_217043_().m_188503_(RANDOM_MELEE_CHANCE) == 0) {
                boss.m_7327_(tgt);
            }
        }
    }

    /** 前摇期间站桩 */
    @Override
    protected double movementSpeed() {
        return windupTicks > 0 ? 0.0 : super.movementSpeed();
    }
}
