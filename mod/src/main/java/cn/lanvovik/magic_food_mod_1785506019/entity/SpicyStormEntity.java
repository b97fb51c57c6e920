/*
 * Spawns a storm that lives for a set number of ticks, creeps toward an optional tracked living
 * target, and at intervals damages every living entity in a box around it except its owner.
 * Spawning code configures it through the setters before it ticks. Each server-side tick checks
 * the lifetime first, then moves, then deals damage on interval ticks. The damage source is built
 * from the owner on the first damaging tick and then cached. GeckoLib drives a constant spin
 * animation from the same age counter that times the damage.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;

import io.redspace.ironsspellbooks.damage.DamageSources;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SpicyStormEntity extends Entity implements GeoEntity {
    /**
     * Lifetime in age ticks; the storm is discarded on the first tick whose age exceeds this
     * value.
     */
    private int durationTicks = 200;
    /**
     * Only the owner is spared from damage, and no damage is dealt while it is null or not alive.
     */
    private LivingEntity owner;
    private LivingEntity trackTarget;
    private float damage = 4.0f;
    private float radius = 6.0f;
    /**
     * Damage fires when the age is a multiple of this value, so 20 with the default 200-tick life
     * gives hits at ages 20, 40 ... 200.
     */
    private int damageInterval = 20;
    private float size = 3.0f;
    /**
     * Blocks moved per tick toward the tracked target; its setter keeps it non-negative.
     */
    private float followSpeed = 0.35f;
    private DamageSource damageSource;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private static final RawAnimation SPIN_ANIM = RawAnimation.begin().thenPlay("spin");

    public SpicyStormEntity(EntityType<? extends Entity> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
        this.m_20331_(true);
        this.m_6593_(null);
        this.m_20340_(false);
    }

    public void setDurationTicks(int durationTicks) { this.durationTicks = durationTicks; }
    public void setOwner(LivingEntity owner) { this.owner = owner; }
    public void setTrackTarget(LivingEntity trackTarget) { this.trackTarget = trackTarget; }
    public LivingEntity getTrackTarget() { return this.trackTarget; }
    public void setFollowSpeed(float speed) { this.followSpeed = Math.max(0.0f, speed); }
    public void setDamage(float damage) { this.damage = damage; }
    public void setRadius(float radius) { this.radius = radius; }
    public void setDamageInterval(int damageInterval) { this.damageInterval = damageInterval; }
    /**
     * Clamped to at least 1; this class only stores it and hands it back, and neither movement nor
     * damage reads it.
     */
    public void setSize(float s) { this.size = Math.max(1.0f, s); }

    public float getSize() { return this.size; }

    // Wide, tall culling box so the large storm model stays rendered around the tiny hitbox
    @Override
    public AABB m_142242_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        // Spans 33 blocks across and 47 tall, starting one block below the storm's position.
        return new AABB(x - 16.5, y - 1.0, z - 16.5, x + 16.5, y + 46.0, z + 16.5);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Returns early on client levels, so movement and damage are decided only on the server.
        if (this.m_9236_().f_46443_) {
            return;
        }
        // Checked before moving, so an expired storm neither moves nor hits on its final tick.
        if (this.f_19797_ > this.durationTicks) {
            this.m_146870_();
            return;
        }
        this.followTrackTarget();
        if (this.f_19797_ % this.damageInterval == 0 && this.damage > 0.0f) {
            this.applyAreaDamage();
        }
    }

    /**
     * Moves in a straight line toward the target by at most followSpeed per tick and stops once
     * within 1 block; at distance 1.2 with speed 0.35 it steps to 0.85 and then stays put. A dead
     * target is dropped, and the storm stops there.
     */
    private void followTrackTarget() {
        LivingEntity target = this.trackTarget;
        if (target != null) {
            if (target.m_6084_()) {
                double tx = target.m_20185_();
                double ty = target.m_20186_();
                double tz = target.m_20189_();
                double sx = this.m_20185_();
                double sy = this.m_20186_();
                double sz = this.m_20189_();
                double dx = tx - sx;
                double dy = ty - sy;
                double dz = tz - sz;
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                if (dist <= 1.0) {
                    return;
                }
                double step = Math.min(this.followSpeed, dist);
                double inv = dist == 0.0 ? 0.0 : 1.0 / dist;
                double nx = sx + dx * inv * step;
                double ny = sy + dy * inv * step;
                double nz = sz + dz * inv * step;
                this.m_6034_(nx, ny, nz);
            } else {
                this.trackTarget = null;
            }
        }
    }

    /**
     * Gathers living entities other than the owner and the storm inside a box 2×radius wide and
     * deep and 2×radius tall, rising from the storm's feet; radius 6 gives 12×12×12. Each one
     * takes the full damage through the spell library's damage helper.
     */
    private void applyAreaDamage() {
        if (this.owner == null || !this.owner.m_6084_()) {
            return;
        }
        if (this.damageSource == null) {
            // Built once from the owner and reused, so a later setOwner call does not change a
            // source that is already cached.
            this.damageSource = ModSpells.SPICY_STORM.get().getDamageSource(this.owner);
        }
        double baseX = this.m_20185_();
        double baseY = this.m_20186_();
        double baseZ = this.m_20189_();
        AABB box = new AABB(baseX - this.radius, baseY, baseZ - this.radius, baseX + this.radius, baseY + this.radius * 2.0, baseZ + this.radius);
        List<Entity> targets = this.m_9236_().m_6249_(this, box, e -> e instanceof LivingEntity && e != this.owner && ((LivingEntity) e).m_6084_());
        for (Entity target : targets) {
            DamageSources.applyDamage((LivingEntity) target, this.damage, this.damageSource);
        }
    }

    /**
     * There is no synched data, and the save and load hooks below write and read nothing, so a
     * reloaded storm restarts with default settings and no owner, and therefore deals no damage.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // A 0.01-block hitbox; the wide culling box above keeps the model visible despite it.
        return EntityDimensions.m_20395_(0.01f, 0.01f);
    }

    @Override
    public boolean m_20151_() {
        return false;
    }

    /**
     * Pistons leave the storm where it is.
     */
    @Override
    public PushReaction m_7752_() {
        return PushReaction.IGNORE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "storm", 0, this::animationPredicate));
    }

    /**
     * Always requests the same spin clip and never stops it, whatever state the storm is in.
     */
    private PlayState animationPredicate(AnimationState<SpicyStormEntity> state) {
        state.getController().setAnimation(SPIN_ANIM);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public double getTick(Object object) {
        // Animation time follows the entity's age counter, the same one that paces damage.
        return this.f_19797_;
    }
}
