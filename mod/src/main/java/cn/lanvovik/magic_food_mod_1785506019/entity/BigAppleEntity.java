/*
 * Projectile that settles its effect only when it hits a living entity; block hits do nothing. An
 * allied target is healed by the projectile's damage value and given an effect. Any other target
 * takes that same value as spell damage from ModSpells.BIG_APPLE, plus one effect drawn at random
 * from NEGATIVE_EFFECTS. Trail particles are spawned only when the level's f_46443_ flag is set.
 * Impact particles and the impact sound are handed back to the ThrownItemProjectile base through
 * its hooks.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.thrown_item.ThrownItemProjectile;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * 能量苹果弹射物。
 * <p>
 * 命中实体后结算：
 * - 友方目标：恢复生命值 + 再生Ⅰ；
 * - 其他目标：造成魔法伤害 + 随机附加一个负面效果。
 * <p>
 * 命中方块不结算、不爆炸。
 */
public class BigAppleEntity extends ThrownItemProjectile {

    /** 苹果模型缩放倍率 */
    public static final float APPLE_SCALE = 4.0f;

    /**
     * The pick in m_5790_ is uniform over this array, so adding or removing entries changes the
     * odds with no other edits. The array must never be empty, or the indexing there fails.
     */
    private static final MobEffect[] NEGATIVE_EFFECTS = {
            MobEffects.f_19597_,
            MobEffects.f_19599_,
            MobEffects.f_19604_,
            MobEffects.f_19610_,
            MobEffects.f_19612_,
            MobEffects.f_19613_,
            MobEffects.f_19614_,
            MobEffects.f_19615_,
    };

    public BigAppleEntity(EntityType<? extends BigAppleEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // Hit settlement runs only when f_46443_ is false, the opposite of the trailParticles
        // check, so damage and effects are applied once.
        if (!m_9236_().f_46443_) {
            Entity owner = m_19749_();
            Entity hit = result.m_82443_();
            if (hit instanceof LivingEntity living) {
                // An apple with no owner is never treated as friendly, so it always takes the
                // damage branch.
                boolean friendly = owner != null
                        && Utils.shouldHealEntity(owner, hit);

                if (friendly) {
                    // Heals by exactly the amount the hostile branch would deal as damage.
                    living.m_5634_(getDamage());
                    // 100 ticks at amplifier 0, so the effect is at level I.
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0));
                } else {
                    AbstractSpell spell = ModSpells.BIG_APPLE.get();
                    DamageSources.applyDamage(hit, getDamage(),
                            spell.getDamageSource(this, owner));
                    // Math.random() lies in [0, 1), and the cast truncates, so with 8 entries the
                    // index stays in 0 to 7. For example, 0.99 times 8 gives 7.92, which becomes
                    // 7.
                    int i = (int) (Math.random() * NEGATIVE_EFFECTS.length);
                    MobEffect effect = NEGATIVE_EFFECTS[i];
                    living.m_7292_(new MobEffectInstance(effect, 100, 0));
                }
            }
            // Runs after any entity hit, living or not, as long as the f_46443_ check passed.
            m_146870_();
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        // 命中方块不做处理
    }

    @Override
    public void trailParticles() {
        if (m_9236_().f_46443_) {
            m_9236_().m_7106_(ParticleTypes.f_123809_,
                    m_20185_(), m_20186_(), m_20189_(), 0, 0, 0);
        }
    }

    @Override
    public void impactParticles(double x, double y, double z) {
        // Both bursts are centred half a block above the impact point: 24 particles of one type,
        // then 8 of another.
        MagicManager.spawnParticles(m_9236_(), ParticleTypes.f_123809_,
                x, y + 0.5, z, 24, 0.5, 0.5, 0.5, 0.4, false);
        MagicManager.spawnParticles(m_9236_(), ParticleTypes.f_175827_,
                x, y + 0.5, z, 8, 0.3, 0.3, 0.3, 0.2, false);
    }

    @Override
    public Optional<Supplier<SoundEvent>> getImpactSound() {
        return Optional.of(() -> SoundEvents.f_11912_);
    }
}
