package cn.lanvovik.magic_food_mod_1785506019.entity;

import cn.lanvovik.magic_food_mod_1785506019.registry.ModEffects;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;

import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;
import io.redspace.ironsspellbooks.registries.SoundRegistry;
import io.redspace.ironsspellbooks.util.ParticleHelper;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * A magic orb projectile in two variants: the green acid orb and the pink sugar frost orb
 * (entity type SUGAR_FROST_ORB).
 * <p>
 * The caller sets blast radius and effect duration before spawning.
 * <p>
 * Impact: applies Sugar Frost (pink) or Acid Erosion (acid) to all living entities in the
 * blast radius except the owner. Acid orbs also deal small damage. Sugar orbs deal no damage.
 */
public class SpellOrbEntity extends AbstractMagicProjectile {

    /** Blast radius on impact (blocks). */
    private float blastRadius = 3.0F;
    /** Duration (ticks) of the effect applied on impact. */
    private int effectDuration = 200; // 10s

    public SpellOrbEntity(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setBlastRadius(float radius) { this.blastRadius = radius; }

    public void setEffectDuration(int ticks) { this.effectDuration = ticks; }

    /** True if this orb is the pink sugar frost variant. */
    public boolean isPink() {
        // The variant comes from the entity type alone. Both orbs share this class under different
        // registered types.
        return this.m_6095_().equals(ModEntities.SUGAR_FROST_ORB.get());
    }

    @Override
    public float getSpeed() {
        return 1.0F;
    }

    @Override
    public Optional<Supplier<SoundEvent>> getImpactSound() {
        // Both variants play the acid orb impact sound.
        return Optional.of(SoundRegistry.ACID_ORB_IMPACT);
    }

    /** Pink dust for sugar orbs, acid particles otherwise. */
    private ParticleOptions orbParticle() {
        return isPink() ? new DustParticleOptions(new Vector3f(1f, 0.35f, 0.70f), 1.0f) : ParticleHelper.ACID;
    }

    @Override
    public void trailParticles() {
        // The trail spawns two motion steps behind the orb, not at its current position.
        Vec3 particlePos = this.m_20182_().m_82546_(this.m_20184_().m_82490_(2));
        this.m_9236_().m_7106_(orbParticle(),
                particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_,
                0.0, 0.0, 0.0);
    }

    @Override
    public void impactParticles(double x, double y, double z) {
        if (isPink()) {
            // Pink dust burst.
            MagicManager.spawnParticles(this.m_9236_(),
                    new DustParticleOptions(new Vector3f(1f, 0.35f, 0.70f), 1.0f),
                    x, y, z, 45, 0.35, 0.35, 0.35, 0.6, true);
            MagicManager.spawnParticles(this.m_9236_(),
                    new DustParticleOptions(new Vector3f(1f, 0.60f, 0.85f), 0.8f),
                    x, y, z, 30, 0.2, 0.2, 0.2, 0.45, true);
            MagicManager.spawnParticles(this.m_9236_(),
                    new DustParticleOptions(new Vector3f(1f, 0.45f, 0.75f), 1.2f),
                    x, y, z, 25, 0.12, 0.12, 0.12, 0.05, false);
        } else {
            MagicManager.spawnParticles(this.m_9236_(), ParticleHelper.ACID,
                    x, y, z, 55, 0.08, 0.08, 0.08, 0.3, true);
            MagicManager.spawnParticles(this.m_9236_(), ParticleHelper.ACID_BUBBLE,
                    x, y, z, 25, 0.08, 0.08, 0.08, 0.3, false);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);

        if (!this.m_9236_().f_46443_) {
            Entity owner = this.m_19749_();
            MobEffect debuff = isPink() ? ModEffects.SUGAR_FROST.get() : ModEffects.ACID_EROSION.get();
            boolean dealsDamage = !isPink();

            // Targets come from the orb's bounding box grown by blastRadius, so the area is a box,
            // not a sphere.
            List<Entity> nearby = this.m_9236_().m_45933_(this,
                    this.m_20191_().m_82400_(this.blastRadius));
            for (Entity target : nearby) {
                // Only the owner is excluded. With no owner, every living entity in range is hit.
                if (target instanceof LivingEntity le && target != owner) {
                    // Stack one level if already present (cap at amplifier 3 = level 4).
                    var existing = le.m_21124_(debuff);
                    int newAmp = (existing != null)
                            ? Math.min(3, existing.m_19564_() + 1) : 0;
                    // The duration resets to effectDuration on every hit. Hits one to five give
                    // amplifiers 0, 1, 2, 3, 3.
                    le.m_7292_(new MobEffectInstance(debuff, this.effectDuration, newAmp));

                    // Acid orbs chip away at everything in the cloud (mobs + players alike).
                    // Sugar orbs deal no damage.
                    if (dealsDamage && owner instanceof LivingEntity ownerLe) {
                        // A flat 4 per orb, not scaled by blastRadius. Without a living owner an
                        // acid orb only applies the effect.
                        DamageSources.applyDamage(le, 4.0F,
                                ModSpells.ACID_SALIVA.get().getDamageSource(ownerLe));
                    }
                }
            }

            // Discarded only after every target in range has been handled.
            discardHelper(result);
        }
    }

    @Override
    public void shoot(Vec3 vec3) {
        // 0.2 is added to the vertical speed after the parent sets the direction, so each shot
        // lobs the same way.
        super.shoot(vec3);
        // Slight upward arc so it lobs rather than flying perfectly flat.
        this.m_20256_(this.m_20184_().m_82520_(0, 0.2, 0));
    }

    @Override
    public boolean m_20151_() { return false; }

    @Override
    public PushReaction m_7752_() {
        // Pistons ignore the orb.
        return PushReaction.IGNORE;
    }
}
