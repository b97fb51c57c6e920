package cn.lanvovik.magic_food_mod_1785506019.entity;

import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.entity.mobs.SupportMob;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;
import io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.ExtendedServerBossEvent;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * The Glutton Tyrant — a 3-phase boss.
 * Each phase has its own model, texture and animation file, selected by the current phase.
 * <p>
 * Phase flow (driven by HP thresholds, not timers):
 * Phase 1 → Phase 2 at HP ≤ 60%
 * Phase 2 → Phase 3 at HP ≤ 30%
 * Phase 3 is final, no further transitions
 * <p>
 * During phase transition: entity is invulnerable and immobile for TRANSITION_TIME ticks,
 * plays transition animation, then updates hitbox/attributes for the new phase.
 */
public class GluttonTyrantEntity extends AbstractSpellCastingMob implements SupportMob {

    /**
     * Phase index, 0 to 2, shown to players as phases 1 to 3. GluttonTyrantModel indexes its
     * three-entry arrays with it, so it must stay in that range.
     */
    private static final EntityDataAccessor<Integer> PHASE =
            SynchedEntityData.m_135353_(GluttonTyrantEntity.class, EntityDataSerializers.f_135028_);
    /** Remaining cast windup ticks, synced to clients. */
    private static final EntityDataAccessor<Integer> CAST_WINDUP =
            SynchedEntityData.m_135353_(GluttonTyrantEntity.class, EntityDataSerializers.f_135028_);

    private static final int TRANSITION_TIME = 60; // ~3 seconds
    /** Duration (ticks) of the roar played after a transition completes. */
    private static final int ROAR_TIME = 36; // ~1.8 seconds
    /** Entity events that start the server's animation timers on clients too. */
    private static final byte ATTACK_EVENT = 4, DEVOUR_EVENT = 5, TRANSITION_EVENT = 6, ROAR_EVENT = 7;

    // ── GeckoLib animation controllers ─────────────────────────────────────────
    private final AnimationController<GluttonTyrantEntity> mainController =
            new AnimationController<>(this, "main", 5, this::mainPredicate);
    private final AnimationController<GluttonTyrantEntity> transitionController =
            new AnimationController<>(this, "transition", 0, this::transitionPredicate);
    private final AnimationController<GluttonTyrantEntity> castController =
            new AnimationController<>(this, "cast", 0, this::castPredicate);

    // ── State ──────────────────────────────────────────────────────────────────
    private ExtendedServerBossEvent bossEvent;
    /**
     * Non-zero means a transition is under way, which blocks damage, melee and threshold checks.
     * Clients get it from TRANSITION_EVENT and clear it on ROAR_EVENT. It is not saved. After a
     * reload the phase check fires again, because HP is still below the threshold.
     */
    private int transitionTime;        // counts down
    /**
     * -1 means no transition is pending. completeTransition reads it and then resets it.
     */
    private int transitionTargetPhase = -1;
    /** Attack animations: > 0 plays the current phase's attack_* animation. */
    private int attackAnimTime;
    /** Ticks left of the "roar" animation played after a phase transition. */
    private int roarAnimTime;
    /** How many attacks this entity has made (to cycle attack styles). */
    private int attackCounter;
    /** Target for support spells — can be another mob entity or self. */
    private LivingEntity supportTarget;
    /** Track which anim name we last started, so we don't reset the controller each tick. */
    private String currentAnim = "";
    /**
     * The last names started by the other two controllers, so a controller is only reset when its
     * name changes.
     */
    private String currentTransitionAnim = "";
    private String currentCastAnim = "";

    public GluttonTyrantEntity(EntityType<GluttonTyrantEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 500; // experience reward
        createBossEvent();
    }

    // ── Attributes ─────────────────────────────────────────────────────────────

    public static AttributeSupplier.Builder createAttributes() {
        // Phase 0 values. completeTransition overwrites damage, speed, armor and spell power (and
        // one more in phase 2). Keep both places in step when tuning.
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 900.0D)
                .m_22268_(Attributes.f_22279_, 0.32D)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22284_, 6.0D)
                .m_22268_(Attributes.f_22282_, 2.0D)
                .m_22268_(Attributes.f_22278_, 0.8D)
                .m_22268_(Attributes.f_22277_, 48.0D)
                .m_22268_(AttributeRegistry.SPELL_POWER.get(), 1.2D);
    }

    // ── Goals ──────────────────────────────────────────────────────────────────

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The first list holds five attack spells and the last holds four food spells. The two
        // middle lists are empty.
        this.f_21345_.m_25352_(3, new GluttonTyrantCastGoal(this)
                .setSpells(
                        List.of(
                                ModSpells.BIG_APPLE.get(),
                                ModSpells.CHUNBULAO.get(),
                                ModSpells.OPEN_WIDE.get(),
                                ModSpells.FORCE_APPETITE.get(),
                                ModSpells.DEVOUR_SPACE.get()
                        ),
                        List.of(),
                        List.of(),
                        List.of(
                                ModSpells.MAGIC_FOOD.get(),
                                ModSpells.MAGIC_FOOD_SATURATION.get(),
                                ModSpells.FOOD_STRENGTH.get(),
                                ModSpells.FOOD_AURA.get()
                        )
                )
                .setSpellQuality(0.2F, 0.4F));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    // ── Synced data ────────────────────────────────────────────────────────────

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // 0 is the first phase, used for new spawns and for saves without a "phase" key.
        this.f_19804_.m_135372_(PHASE, 0);
        this.f_19804_.m_135372_(CAST_WINDUP, 0);
    }

    // ── Tick ───────────────────────────────────────────────────────────────────

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Animation timers count down on both sides.
        if (this.attackAnimTime > 0) this.attackAnimTime--;
        // These run on both sides, so client animations end on their own without being synced.
        if (this.roarAnimTime > 0) this.roarAnimTime--;

        // Everything below runs on the server only.
        if (this.m_9236_().m_5776_()) return;

        // Count down the cast windup.
        if (this.f_19804_.m_135370_(CAST_WINDUP) > 0) {
            // CAST_WINDUP is synced, so this countdown reaches clients too.
            this.f_19804_.m_135381_(CAST_WINDUP, this.f_19804_.m_135370_(CAST_WINDUP) - 1);
        }

        // Update boss bar health
        if (this.bossEvent != null && this.f_19797_ % 10 == 0) {
            // Refreshed every 10 ticks. For example, 540 of 900 HP gives 0.6.
            this.bossEvent.m_142711_(Math.max(0, this.m_21223_() / this.m_21233_()));
        }

        // Handle phase transition countdown
        if (this.transitionTime > 0) {
            this.transitionTime--;
            if (this.transitionTime <= 0) {
                completeTransition();
            }
            // The early return means no new threshold check runs while a transition is counting
            // down. completeTransition runs on the tick the counter reaches 0.
            return;
        }

        // Check phase thresholds
        int phase = getPhase();
        // With 900 max HP the thresholds are 540 and 270. A single hit from full to below 270
        // still goes through phase 1 first. Phase 2 then starts on the next tick after that
        // transition ends, because HP is still at or below 30%.
        if (phase == 0 && this.m_21223_() <= this.m_21233_() * 0.6F) {
            startTransition(1);
        } else if (phase == 1 && this.m_21223_() <= this.m_21233_() * 0.3F) {
            startTransition(2);
        }
    }

    // ── Invulnerable during transitions ─────────────────────────────────────────

    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        // During a transition every damage source is rejected, whatever its kind.
        if (this.transitionTime > 0) return false;
        return super.m_6469_(source, damage);
    }

    /**
     * In phase 3 every third attack is an AoE "Devour" attack.
     * Plays the matching attack_* GeckoLib animation while the hit registers.
     */
    @Override
    public boolean m_7327_(Entity target) {
        if (this.transitionTime > 0) return false;
        // Counted before the devour check and never reset between phases. In phase 2 the devour
        // happens whenever the running total is a multiple of 3.
        this.attackCounter++;

        // Every 3rd attack in phase 3 is an AoE devour
        boolean devour = (getPhase() == 2 && (this.attackCounter % 3 == 0));
        // 55 ticks for a devour, 20 for a normal swing. mainPredicate plays the attack animation
        // while this is above 0.
        this.attackAnimTime = devour ? 55 : 20; // longer animation for devour
        this.m_9236_().m_7605_(this, devour ? DEVOUR_EVENT : ATTACK_EVENT);

        // The melee result is returned as is. The AoE below does not change it.
        boolean hit = super.m_7327_(target);
        if (devour && !this.m_9236_().m_5776_()) {
            // AoE burst around the boss
            for (LivingEntity le : this.m_9236_().m_6443_(LivingEntity.class,
                    this.m_20191_().m_82400_(5.0), e -> e != this && !e.m_7307_(this))) {
                // The hit box is the boss box grown by 5. It skips itself and anything for which
                // m_7307_(this) is true. The melee target is usually inside it, so it takes the 8
                // extra damage too.
                le.m_6469_(this.m_269291_().m_269333_(this), 8.0F);
            }
            if (target instanceof LivingEntity livingTarget) livingTarget.m_20254_(5);
            this.m_5634_(20.0F);
        }
        return hit;
    }

    // ── Phase logic ────────────────────────────────────────────────────────────

    public int getPhase() { return this.f_19804_.m_135370_(PHASE); }

    /**
     * The value is synced, so clients switch model, texture, animation file and hitbox from it.
     */
    private void setPhase(int phase) { this.f_19804_.m_135381_(PHASE, phase); }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // A new phase, synced to a client or read from a save, refreshes the hitbox.
        if (PHASE.equals(key)) this.m_6210_();
    }

    private void startTransition(int targetPhase) {
        // Setting this above 0 is what makes the entity invulnerable and stops melee until
        // completeTransition.
        this.transitionTime = TRANSITION_TIME;
        this.transitionTargetPhase = targetPhase;
        this.f_21344_.m_26573_(); // halt movement during transition
        // Base speed is zeroed here, and only the phase 1 and phase 2 branches of
        // completeTransition restore it. A new phase branch must set speed, or the boss stays
        // frozen.
        this.m_21051_(Attributes.f_22279_).m_22100_(0.0);

        if (!this.m_9236_().m_5776_()) {
            this.m_9236_().m_7605_(this, TRANSITION_EVENT);
            this.m_5496_(SoundEvents.f_12363_, 2.0F, 0.8F);
            // Particle burst
            for (int i = 0; i < 40; i++) {
                double px = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_() * 2;
                double py = this.m_20186_() + this.f_19796_.m_188500_() * this.m_20206_();
                double pz = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * this.m_20205_() * 2;
                this.m_9236_().m_7106_(ParticleTypes.f_123760_, px, py, pz, (this.f_19796_.m_188500_() - 0.5) * 0.4, 0.3, (this.f_19796_.m_188500_() - 0.5) * 0.4);
            }
        }
    }

    private void completeTransition() {
        int newPhase = this.transitionTargetPhase;
        this.transitionTargetPhase = -1;
        // The phase must be set before m_6210_ because m_6972_ reads it.
        setPhase(newPhase);

        // Refresh the hitbox for the new phase
        this.m_6210_();

        // Update attributes for new phase
        if (newPhase == 1) {
            this.m_21051_(Attributes.f_22281_).m_22100_(15.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.28D);
            this.m_21051_(Attributes.f_22284_).m_22100_(8.0D);
            this.m_21051_(AttributeRegistry.SPELL_POWER.get()).m_22100_(1.5D);
            if (this.bossEvent != null) {
                // The bar starts RED, turns PURPLE in phase 1 and RED again in phase 2.
                this.bossEvent.m_6451_(BossEvent.BossBarColor.PURPLE);
            }
        } else if (newPhase == 2) {
            this.m_21051_(Attributes.f_22281_).m_22100_(18.0D);
            this.m_21051_(Attributes.f_22279_).m_22100_(0.24D);
            this.m_21051_(Attributes.f_22284_).m_22100_(10.0D);
            this.m_21051_(Attributes.f_22278_).m_22100_(1.0D);
            this.m_21051_(AttributeRegistry.SPELL_POWER.get()).m_22100_(1.8D);
            if (this.bossEvent != null) {
                this.bossEvent.m_6451_(BossEvent.BossBarColor.RED);
            }
        }

        // Brief "phase roar" animation right after the transition.
        this.roarAnimTime = ROAR_TIME;
        this.m_9236_().m_7605_(this, ROAR_EVENT);
    }

    /** Client side: starts the timers the server started, as its entity events arrive. */
    @Override
    public void m_7822_(byte id) {
        if (id == ATTACK_EVENT || id == DEVOUR_EVENT) {
            this.attackCounter++;
            this.attackAnimTime = id == DEVOUR_EVENT ? 55 : 20;
        } else if (id == TRANSITION_EVENT) {
            this.transitionTime = TRANSITION_TIME;
        } else if (id == ROAR_EVENT) {
            this.transitionTime = 0;
            this.roarAnimTime = ROAR_TIME;
        } else {
            super.m_7822_(id);
        }
    }

    // ── Entity sizing ──────────────────────────────────────────────────────────

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // default covers phase 0 and any other value. Each later phase is wider and taller.
        return switch (getPhase()) {
            case 1 -> EntityDimensions.m_20395_(3.0F, 4.0F);
            case 2 -> EntityDimensions.m_20395_(3.4F, 4.3F);
            default -> EntityDimensions.m_20395_(2.2F, 3.6F);
        };
    }

    // ── Support target ─────────────────────────────────────────────────────────

    /** Returns the entity this boss uses for support spells (self if no other mob target). */
    public LivingEntity getSupportTarget() {
        // Falls back to the boss itself when no target is set or it was set to null.
        return this.supportTarget != null ? this.supportTarget : this;
    }

    public void setSupportTarget(LivingEntity target) {
        this.supportTarget = target;
    }

    // ── Cast windup (synced) ────────────────────────────────────────────────────

    public boolean isCastWindup() {
        return this.f_19804_.m_135370_(CAST_WINDUP) > 0;
    }

    /** Server-side: engage the cast windup for `ticks` ticks (plays the cast anim). */
    public void startCastWindup(int ticks) {
        if (!this.m_9236_().m_5776_()) {
            // Overwrites any windup still running; it does not add to it. Calls on the client are
            // ignored.
            this.f_19804_.m_135381_(CAST_WINDUP, ticks);
        }
    }

    public boolean isTransitioning() { return this.transitionTime > 0; }

    /** Remaining ticks of the current attack animation. */
    public int getAttackAnimTime() { return this.attackAnimTime; }

    // ── Boss event ─────────────────────────────────────────────────────────────

    private void createBossEvent() {
        // The bar name is taken from m_5446_ at construction. m_6593_ refreshes it after renaming.
        this.bossEvent = new ExtendedServerBossEvent(
                this.m_20148_(), this.m_5446_(),
                BossEvent.BossBarColor.RED,
                BossEvent.BossBarOverlay.PROGRESS);
        this.bossEvent.m_7003_(true);
        this.bossEvent.m_7006_(true);
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        if (this.bossEvent != null) bossEvent.addPlayer(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        if (this.bossEvent != null) bossEvent.removePlayer(player);
    }

    @Override
    public void m_6593_(Component name) {
        super.m_6593_(name);
        if (this.bossEvent != null) bossEvent.m_6456_(this.m_5446_());
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        // Players are dropped from the bar after the parent's death handling runs.
        if (this.bossEvent != null) bossEvent.removeAllPlayers();
    }

    // ── Save / Load ────────────────────────────────────────────────────────────

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only the phase is written. Transition countdown, target phase, attack counter, timers
        // and support target start fresh on load.
        tag.m_128405_("phase", getPhase());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing key leaves phase 0. The stored value is used as read, and phase 1 turns the
        // bar purple again as completeTransition did.
        if (tag.m_128441_("phase")) setPhase(tag.m_128451_("phase"));
        if (this.bossEvent != null && getPhase() == 1) this.bossEvent.m_6451_(BossEvent.BossBarColor.PURPLE);
    }

    // ── Never despawns ─────────────────────────────────────────────────────────

    @Override public boolean m_6785_(double distanceSq) { return false; }

    // ── Sounds ─────────────────────────────────────────────────────────────────

    @Override
    protected SoundEvent m_7515_() { return SoundEvents.f_12356_; }

    @Override
    protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.f_12360_; }

    @Override
    protected SoundEvent m_5592_() { return SoundEvents.f_12359_; }

    // ── GeckoLib ───────────────────────────────────────────────────────────────

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(transitionController);
        controllers.add(castController);
        controllers.add(mainController);
    }

    private PlayState mainPredicate(AnimationState<GluttonTyrantEntity> state) {
        // Main stops during a transition, cast or windup so those controllers own the model.
        // currentAnim is kept, so the same name is not restarted when main resumes.
        if (this.transitionTime > 0 || this.isCasting() || this.isCastWindup()) return PlayState.STOP;
        AnimationController<GluttonTyrantEntity> controller = state.getController();

        String animName;
        boolean playOnce;

        if (this.f_20919_ > 0) {
            // Death animation takes priority over everything.
            // Plays once then HOLDS its last frame — the corpse stays in its death pose as it vanishes.
            animName = animName("death");
            playOnce = true;
        } else if (this.attackAnimTime > 0) {
            // Uses the already incremented attackCounter, so the phase 2 "devour" name lines up
            // with the devour flag in m_7327_.
            animName = animName(this.attackAnimationName());
            playOnce = true; // finish the attack at least once, then fall through to move anims
        } else if (this.roarAnimTime > 0) {
            animName = animName("roar");
            playOnce = true;
        } else if (this.m_20184_().m_165925_() > 1.0E-5) {
            animName = animName("walk");
            playOnce = false;
        } else {
            animName = animName("idle");
            playOnce = false;
        }

        // The name includes the phase number, so a phase change also restarts the animation.
        if (!animName.equals(this.currentAnim)) {
            this.currentAnim = animName;
            controller.forceAnimationReset();
            controller.setAnimation(playOnce
                    ? (this.f_20919_ > 0 ? RawAnimation.begin().thenPlayAndHold(animName)
                                          : RawAnimation.begin().thenPlay(animName))
                    : RawAnimation.begin().thenLoop(animName));
        }
        return PlayState.CONTINUE;
    }

    private PlayState castPredicate(AnimationState<GluttonTyrantEntity> state) {
        if (!this.isCasting() && !this.isCastWindup()) return PlayState.STOP;
        // Checked after casting, so a transition cuts off the cast animation.
        if (this.transitionTime > 0) return PlayState.STOP;
        AnimationController<GluttonTyrantEntity> controller = state.getController();
        String anim = animName("cast");
        if (!anim.equals(this.currentCastAnim)) {
            this.currentCastAnim = anim;
            controller.forceAnimationReset();
            controller.setAnimation(RawAnimation.begin().thenPlay(anim));
        }
        return PlayState.CONTINUE;
    }

    private PlayState transitionPredicate(AnimationState<GluttonTyrantEntity> state) {
        if (this.transitionTime <= 0) return PlayState.STOP;
        AnimationController<GluttonTyrantEntity> controller = state.getController();
        // The phase is still the old one here, because setPhase waits for completeTransition.
        // Phase 0 plays "transition_spire" from the phase 1 file and phase 1 plays
        // "transition_castle" from the phase 2 file.
        String animName = animName(this.getPhase() == 0 ? "transition_spire" : "transition_castle");
        if (!animName.equals(this.currentTransitionAnim)) {
            this.currentTransitionAnim = animName;
            controller.forceAnimationReset();
            controller.setAnimation(RawAnimation.begin().thenPlayAndHold(animName));
        }
        return PlayState.CONTINUE;
    }

    private String animName(String suffix) {
        // For example, phase 1 with "walk" gives
        // "animation.bigeater_magic.glutton_tyrant_phase2.walk". It must match a key in the
        // animation file the model loads for that phase.
        return "animation.bigeater_magic.glutton_tyrant_phase" + (getPhase() + 1) + "." + suffix;
    }

    /** Cycles through the phase's attack animations so each swing looks distinct. */
    private String attackAnimationName() {
        return switch (this.getPhase()) {
            // Even counts pick the first style and odd counts the second. The counter is read
            // after it was incremented.
            case 0 -> (this.attackCounter % 2 == 0) ? "attack_cleaver" : "attack_fork";
            case 1 -> (this.attackCounter % 2 == 0) ? "attack_lash" : "attack_bite";
            default -> (this.attackCounter % 3 == 0) ? "devour"
                    : (this.attackCounter % 2 == 0) ? "attack_cleaver" : "attack_fork";
        };
    }
}
