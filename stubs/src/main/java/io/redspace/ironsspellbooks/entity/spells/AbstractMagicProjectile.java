// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.spells;

import java.util.Optional;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A spell projectile: each tick it steers toward its homing target (if any), then moves by its delta
 * movement; the first living entity (not its owner) or solid block on that step is hit (onHit, which
 * calls onHitEntity/onHitBlock, then impact particles and sound). A block hit ends it; it expires after 15 s.
 * Unless it has no gravity, it falls: 0.05 less vertical speed each tick after it moves.
 */
public abstract class AbstractMagicProjectile extends Projectile {
    protected static final int EXPIRE_TIME = 15 * 20;
    protected float damage;
    @Nullable
    protected LivingEntity homingTarget;

    protected AbstractMagicProjectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public abstract void trailParticles();

    public abstract void impactParticles(double x, double y, double z);

    public abstract float getSpeed();

    public abstract Optional<Supplier<SoundEvent>> getImpactSound();

    public void setDamage(float damage) { this.damage = damage; }

    public float getDamage() { return damage; }

    public void setHomingTarget(LivingEntity target) { this.homingTarget = target; }

    /** Flies along the direction at getSpeed() blocks per tick. */
    public void shoot(Vec3 direction) {
        m_20256_(direction.m_82541_().m_82490_(getSpeed()));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ > EXPIRE_TIME) {
            m_146870_();
            return;
        }
        if (m_9236_().f_46443_) trailParticles();
        Vec3 motion = m_20184_();
        if (homingTarget != null && homingTarget.m_6084_()) {
            Vec3 aim = homingTarget.m_20182_().m_82520_(0, homingTarget.m_20206_() * 0.5, 0).m_82546_(m_20182_()).m_82541_();
            motion = motion.m_82490_(0.5).m_82549_(aim.m_82490_(motion.m_82553_() * 0.5)).m_82541_().m_82490_(motion.m_82553_());
            m_20256_(motion);
        }
        Vec3 start = m_20182_();
        Vec3 end = start.m_82549_(motion);
        if (!m_9236_().f_46443_) {
            HitResult hit = findHit(start, end);
            if (hit != null) {
                m_6532_(hit);
                if (hit instanceof BlockHitResult && !m_213877_()) m_146870_();
                if (m_213877_()) return;
            }
        }
        m_6034_(end.f_82479_, end.f_82480_, end.f_82481_);
        if (!m_20068_()) m_20256_(m_20184_().m_82520_(0, -0.05, 0));
    }

    @Nullable
    private HitResult findHit(Vec3 start, Vec3 end) {
        Entity owner = m_19749_();
        EntityHitResult entityHit = null;
        for (Entity entity : m_9236_().m_45933_(this, m_20191_().m_82369_(end.m_82546_(start)).m_82400_(1.0))) {
            if (!(entity instanceof LivingEntity) || entity == owner || !entity.m_6084_()) continue;
            Optional<Vec3> point = entity.m_20191_().m_82400_(0.3).m_82371_(start, end);
            if (point.isPresent() && (entityHit == null || start.m_82557_(point.get()) < start.m_82557_(entityHit.m_82450_()))) {
                entityHit = new EntityHitResult(entity, point.get());
            }
        }
        double length = start.m_82554_(end);
        for (double d = 0.0; d <= length; d += 0.2) {
            Vec3 p = start.m_82549_(end.m_82546_(start).m_82490_(length == 0 ? 0 : d / length));
            if (entityHit != null && start.m_82557_(entityHit.m_82450_()) <= start.m_82557_(p)) break;
            BlockPos pos = new BlockPos(Mth.m_14107_(p.f_82479_), Mth.m_14107_(p.f_82480_), Mth.m_14107_(p.f_82481_));
            if (!m_9236_().m_8055_(pos).m_60812_(m_9236_(), pos).m_83281_()) {
                return new BlockHitResult(p, Direction.UP, pos, false);
            }
        }
        return entityHit;
    }

    /** Hit handling, then (server side) impact particles and the impact sound at the hit point. */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!m_9236_().f_46443_) {
            Vec3 p = result.m_82450_();
            impactParticles(p.f_82479_, p.f_82480_, p.f_82481_);
            getImpactSound().ifPresent(sound -> m_9236_().m_6263_(null, p.f_82479_, p.f_82480_, p.f_82481_, sound.get(), SoundSource.NEUTRAL, 2.0F, 1.0F));
        }
    }

    protected void discardHelper(HitResult result) {
        m_146870_();
    }
}
