package cn.lanvovik.magic_food_mod_1785506019.entity;

import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.AoeEntity;

import java.util.Optional;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.joml.Vector3f;

/**
 * 春不老 — 毒圈实体。
 * <p>
 * 区内生物每次结算受到本体伤害。
 * <p>
 * 锚定毒圈：跟随设定的目标移动，每 {@code BOUNDARY_INTERVAL} tick 在边界播粒子；
 * 每 tick 生成 {@code CHILD_COUNT_PER_TICK} 个子毒圈（半径 = 本体 1/2，持续 1.5s，
 * 伤害同本体，分布在本体半径的 0.45 倍范围内随机；子毒圈不再产生新子毒圈）。
 */
public class ChunBuLaoEntity extends AoeEntity {

    /** 每 tick 子毒圈生成数量 */
    private static final int CHILD_COUNT_PER_TICK = 3;
    /** 子毒圈持续 tick（1.5s） */
    private static final int CHILD_DURATION = 30;
    /** 子毒圈半径系数（本体半径 × 该值） */
    private static final float CHILD_RADIUS_FACTOR = 0.5f;
    /** 子毒圈生成距离系数（本体半径 × 该值） */
    private static final float CHILD_SPAWN_DIST_FACTOR = 0.45f;
    /** 边界粒子点数 */
    private static final int BOUNDARY_POINTS = 12;
    /** 边界粒子间隔（tick） */
    private static final int BOUNDARY_INTERVAL = 3;

    /**
     * Built on the first applyEffect and reused for every later hit by this circle.
     */
    private DamageSource damageSource;
    /** 是否为锚定毒圈 */
    private boolean anchor = false;
    /** 锚定时跟随的目标，null 表示定点 */
    private LivingEntity followTarget = null;
    private int tickCounter = 0;

    public ChunBuLaoEntity(EntityType type, Level level) {
        super(type, level);
    }

    /** 标记为锚定毒圈（播边界粒子并生成子毒圈） */
    public void setAnchor() {
        this.anchor = true;
    }

    /** 设置跟随目标（锚定毒圈：目标移动时毒圈同步位移） */
    public void setFollowTarget(LivingEntity target) {
        this.followTarget = target;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // spawnChildPlant never calls setAnchor, so children neither follow a target nor spawn
        // children of their own.
        if (anchor && !m_9236_().f_46443_) {
            // A missing or dead target leaves the circle where it was last placed.
            if (followTarget != null && followTarget.m_6084_()) {
                m_6034_(followTarget.m_20185_(), followTarget.m_20186_(), followTarget.m_20189_());
            }
            // Counts only anchor ticks. With an interval of 3, particles appear on ticks 3, 6, 9
            // and so on.
            tickCounter++;
            // 每 BOUNDARY_INTERVAL tick 播一次边界粒子
            if (tickCounter % BOUNDARY_INTERVAL == 0) {
                spawnBoundaryParticles();
            }
            // 每 tick 生成 CHILD_COUNT_PER_TICK 个子毒圈
            for (int i = 0; i < CHILD_COUNT_PER_TICK; i++) {
                // Three children per tick, each living 30 ticks, means up to about 90 children
                // alive around one anchor.
                spawnChildPlant();
            }
        }
    }

    /** 边界连续粒子 */
    private void spawnBoundaryParticles() {
        Level level = m_9236_();
        double radius = (double) getRadius();
        double cx = m_20185_();
        double y = m_20186_() + 0.15;
        double cz = m_20189_();
        for (int i = 0; i < BOUNDARY_POINTS; i++) {
            // Twelve points space the particles 30 degrees apart.
            double angle = 2 * Math.PI * i / BOUNDARY_POINTS;
            double px = cx + Math.cos(angle) * radius;
            double pz = cz + Math.sin(angle) * radius;
            // 边沿粒子颜色用亮绿
            MagicManager.spawnParticles(level, new DustParticleOptions(new Vector3f(0.35f, 0.95f, 0.30f),
                    1.0f), px, y, pz, 1, 0, 0, 0, 0, false);
        }
    }

    /** 生成一个子毒圈：位置在本体半径 {@code CHILD_SPAWN_DIST_FACTOR} 内随机，半径为本体 {@code CHILD_RADIUS_FACTOR} 倍，持续 1.5s，伤害同本体 */
    private void spawnChildPlant() {
        Level level = m_9236_();
        double radius = (double) getRadius();
        double angle = Math.random() * Math.PI * 2;
        // The distance is uniform in length, not in area, so children cluster toward the centre.
        // With radius 4, children land within 1.8 of the centre and have radius 2.
        double dist = Math.random() * radius * CHILD_SPAWN_DIST_FACTOR;
        double x = m_20185_() + Math.cos(angle) * dist;
        double z = m_20189_() + Math.sin(angle) * dist;

        ChunBuLaoEntity child = new ChunBuLaoEntity((EntityType) ModEntities.CHUNBULAO.get(), level);
        // Passes on this circle's m_19749_ result, which the child's applyEffect uses to build its
        // own damage source.
        child.m_5602_(m_19749_());
        child.m_6034_(x, m_20186_(), z);
        child.setDamage(getDamage());
        child.setRadius((float) (radius * CHILD_RADIUS_FACTOR));
        child.setDuration(CHILD_DURATION);
        child.setDelay(0);
        // Children take the parent's reapplication delay, so they hit at the same rate as the
        // anchor.
        child.setReapplicationDelay(reapplicationDelay);
        child.setCircular();
        level.m_7967_(child);
    }

    @Override
    public void applyEffect(LivingEntity target) {
        if (damageSource == null) {
            AbstractSpell spell = (AbstractSpell) ModSpells.CHUNBULAO.get();
            damageSource = spell.getDamageSource(this, m_19749_());
        }
        // Called before every hit, since the circle damages repeatedly while a target stays
        // inside.
        DamageSources.ignoreNextKnockback(target);
        target.m_6469_(damageSource, getDamage());
    }

    /** 不限制目标的地面接触 */
    @Override
    protected boolean canHitTargetForGroundContext(LivingEntity target) {
        // Targets are hit whether or not they are on the ground.
        return true;
    }

    @Override
    public float getParticleCount() {
        return 0.1f;
    }

    @Override
    public Optional getParticle() {
        return Optional.of(ParticleTypes.f_123749_);
    }
}
