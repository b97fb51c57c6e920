/*
 * Defines a GeckoLib-animated entity that sits on a target and hurts it at a fixed interval until
 * the target is gone or the f_19797_ counter passes duration plus 60. The creator fills the fields
 * through the setters. The server tick then follows the target, counts down delay and calls
 * applyEffect, which builds its damage source once from the CHUNBULAO spell.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;

import io.redspace.ironsspellbooks.damage.DamageSources;

import java.util.Collections;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ChunBuLaoEntity extends LivingEntity implements GeoEntity {
    /**
     * Built on the first hit and reused afterwards, so owner must be set before that hit; later
     * setOwner calls do not change it.
     */
    private DamageSource damageSource;
    private LivingEntity owner;
    private LivingEntity target;
    private float damage;
    private int duration;
    private int delay;
    /**
     * Interval between hits in f_19797_ ticks; it must be positive because it is the modulo
     * divisor in the tick.
     */
    private int reapplicationDelay = 20;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private static final RawAnimation GROW_ANIM = RawAnimation.begin().thenPlay("root");

    public ChunBuLaoEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.m_20242_(true);
        this.m_20331_(true);
        this.m_6593_(null);
        this.m_20340_(false);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237119_();
    }

    @Override
    public boolean m_20151_() {
        return false;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237119_();
    }

    public void setOwner(LivingEntity owner) {
        this.owner = owner;
    }

    public LivingEntity getOwner() {
        return owner;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public float getDamage() {
        return damage;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getDelay() {
        return delay;
    }

    public void setReapplicationDelay(int reapplicationDelay) {
        this.reapplicationDelay = reapplicationDelay;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) return;

        // A null target, or one whose m_6084_ is false or m_213877_ is true, discards this entity
        // first, so applyEffect never receives null.
        if (target == null || !target.m_6084_() || target.m_213877_()) {
            this.m_146870_();
            return;
        }

        if (delay > 0) {
            delay--;
        }

        // Stays attached to the target's position
        this.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());

        // With duration 100 the entity is discarded once f_19797_ exceeds 160, even if hits are
        // still due.
        if (this.f_19797_ > this.duration + 60) {
            this.m_146870_();
            return;
        }

        // Both conditions must hold: with delay 30 and the default interval of 20, the first hit
        // waits for a multiple of 20 after delay reaches zero, such as 40.
        if (delay <= 0 && this.f_19797_ % reapplicationDelay == 0) {
            applyEffect(target);
        }
    }

    public void applyEffect(LivingEntity target) {
        if (this.damageSource == null) {
            this.damageSource = ModSpells.CHUNBULAO.get().getDamageSource(this, getOwner());
        }
        // Runs right before m_6469_ so it applies to this hit.
        DamageSources.ignoreNextKnockback(target);
        target.m_6469_(this.damageSource, this.damage);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 1.0)
                .m_22268_(Attributes.f_22279_, 0.0)
                .m_22268_(Attributes.f_22284_, 0.0);
    }

    @Override
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    /**
     * Equipment is dropped on set and every slot reads as ItemStack.f_41583_, so the entity never
     * holds items.
     */
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return ItemStack.f_41583_;
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return Collections.emptyList();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(2.5f, 2.5f);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar registrar) {
        registrar.add(new AnimationController<>(this, "root", 0, this::animationPredicate));
    }

    private PlayState animationPredicate(AnimationState<ChunBuLaoEntity> state) {
        // Sets the same animation on each call and always continues; thenPlay plays it once rather
        // than looping.
        state.getController().setAnimation(GROW_ANIM);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public double getTick(Object animatable) {
        // Animation time follows the same f_19797_ counter that controls hit timing and lifetime.
        return this.f_19797_;
    }
}
