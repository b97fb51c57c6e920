// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.LivingEntity): plain replacement, not the maker's code.
package net.minecraft.world.entity;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>> appliedEquipmentModifiers = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float absorptionAmount;
    protected boolean f_20890_;
    protected float f_20898_;
    public int f_20916_;
    public int f_20917_;
    public int f_20919_;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable
    private LivingEntity lastHurtMob;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Override
    protected void m_8097_() {}

    // ---- attributes
    public AttributeMap m_21204_() { return attributes; }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); }

    /** Value of the attribute; an attribute the entity lacks gives its default value. */
    public double m_21133_(Attribute attribute) {
        // An attribute the entity lacks yields its default here; vanilla's AttributeMap lookup
        // throws IllegalArgumentException instead.
        return attributes.m_22171_(attribute) ? attributes.m_22181_(attribute) : attribute.m_22082_();
    }

    public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); }

    // ---- health
    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    public void m_5634_(float amount) {
        // Forge's LivingHealEvent is not posted, so listeners cannot change or cancel the heal
        // amount as they can in Forge.
        if (m_21223_() > 0.0F) m_21153_(m_21223_() + amount);
    }

    public float m_6103_() { return absorptionAmount; }

    public void m_7911_(float amount) { absorptionAmount = Math.max(0.0F, amount); }

    public boolean m_21224_() { return m_21223_() <= 0.0F; }

    @Override
    public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; }

    // ---- damage
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Forge, no LivingAttackEvent is posted, and no knockback is applied.
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) return false;
        if (source.isFire() && m_21023_(MobEffects.f_19607_)) return false;
        if (f_19802_ > 10) {
            if (amount <= f_20898_) return false;
            m_6475_(source, amount - f_20898_);
            f_20898_ = amount;
        } else {
            f_20898_ = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20917_ = 10;
            f_20916_ = f_20917_;
        }
        if (source.m_7639_() instanceof LivingEntity attacker) m_6703_(attacker);
        if (m_21224_()) {
            m_6667_(source);
        } else {
            SoundEvent sound = m_7975_(source);
            if (sound != null) m_5496_(sound, 1.0F, 1.0F);
        }
        return true;
    }

    /** Posts LivingHurtEvent, applies resistance, uses up absorption first, then lowers health. */
    protected void m_6475_(DamageSource source, float amount) {
        // Only resistance reduces the damage: armor and enchantment protection are not applied,
        // and Forge's LivingDamageEvent is not posted before health drops.
        if (m_6673_(source)) return;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        amount = event.getAmount();
        if (amount <= 0) return;
        MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
        if (resistance != null && !source.bypassesEffects()) {
            amount = Math.max(amount * (25 - (resistance.m_19564_() + 1) * 5) / 25.0F, 0.0F);
        }
        float afterAbsorption = Math.max(amount - m_6103_(), 0.0F);
        m_7911_(m_6103_() - (amount - afterAbsorption));
        if (afterAbsorption != 0.0F) m_21153_(m_21223_() - afterAbsorption);
    }

    public void m_6667_(DamageSource source) {
        // Only the death flag and sound are handled; vanilla's drops, kill credit and Forge's
        // LivingDeathEvent are absent.
        if (m_213877_() || f_20890_) return;
        f_20890_ = true;
        SoundEvent sound = m_5592_();
        if (sound != null) m_5496_(sound, 1.0F, 1.0F);
    }

    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !m_213877_()) m_142687_(RemovalReason.KILLED);
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) { return null; }

    @Nullable
    protected SoundEvent m_5592_() { return null; }

    @Nullable
    public LivingEntity m_21188_() { return lastHurtByMob; }

    public int m_21213_() { return lastHurtByMobTimestamp; }

    public void m_6703_(@Nullable LivingEntity attacker) {
        lastHurtByMob = attacker;
        lastHurtByMobTimestamp = f_19797_;
    }

    public void m_21335_(Entity target) { if (target instanceof LivingEntity le) lastHurtMob = le; }

    public boolean m_7327_(Entity target) {
        m_21335_(target);
        return false;
    }

    // ---- effects
    public boolean m_7292_(MobEffectInstance instance) { return m_147207_(instance, null); }

    public boolean addEffect(MobEffectInstance instance) { return m_7292_(instance); }

    /** Adds the effect, or merges it into the active one with the vanilla combine rule. */
    public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
        // The canBeAffected check and Forge's effect events are skipped, so any effect can be
        // added.
        MobEffectInstance old = activeEffects.get(instance.m_19544_());
        if (old == null) {
            activeEffects.put(instance.m_19544_(), instance);
            if (!m_9236_().f_46443_) instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
            return true;
        }
        int oldAmplifier = old.m_19564_();
        if (old.m_19558_(instance)) {
            if (!m_9236_().f_46443_) {
                old.m_19544_().m_6386_(this, attributes, oldAmplifier);
                old.m_19544_().m_6385_(this, attributes, old.m_19564_());
            }
            return true;
        }
        return false;
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }

    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }

    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance inst = activeEffects.remove(effect);
        if (inst == null) return false;
        if (!m_9236_().f_46443_) effect.m_6386_(this, attributes, inst.m_19564_());
        clampHealth();
        return true;
    }

    protected void m_21217_() {
        for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
            MobEffectInstance inst = activeEffects.get(effect);
            if (inst != null && !inst.m_19552_(this, () -> {}) && !m_9236_().f_46443_ && activeEffects.get(effect) == inst) {
                m_21195_(effect);
            }
        }
    }

    private void clampHealth() { if (health > m_21233_()) health = m_21233_(); }

    // ---- equipment
    public abstract Iterable<ItemStack> m_6168_();

    public abstract ItemStack m_6844_(EquipmentSlot slot);

    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    public abstract HumanoidArm m_5737_();

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** Swaps the attribute modifiers of a slot when its stack changed (removed old, added new). */
    protected void updateEquipmentModifiers(EquipmentSlot slot) {
        ItemStack now = m_6844_(slot);
        ItemStack last = lastEquipment.get(slot);
        Multimap<Attribute, AttributeModifier> applied = appliedEquipmentModifiers.get(slot);
        boolean nowEmpty = now == null || now.m_41619_();
        // Stacks are compared by identity, whereas vanilla compares their contents with
        // ItemStack.matches and posts LivingEquipmentChangeEvent for each change.
        if (last == now && (applied == null) == nowEmpty) return;
        if (applied != null) attributes.m_22161_(applied);
        Multimap<Attribute, AttributeModifier> mods = nowEmpty ? ImmutableMultimap.of() : now.getAttributeModifiers(slot);
        if (!mods.isEmpty()) attributes.m_22146_(mods);
        lastEquipment.put(slot, now);
        if (nowEmpty) appliedEquipmentModifiers.remove(slot); else appliedEquipmentModifiers.put(slot, mods);
        clampHealth();
    }

    protected void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) updateEquipmentModifiers(slot);
    }

    // ---- using items
    public boolean m_6117_() { return !f_20935_.m_41619_() && f_20936_ > 0; }

    public ItemStack m_21211_() { return f_20935_; }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) {
            f_20935_ = stack;
            f_20936_ = stack.m_41779_();
            usedHand = hand;
        }
    }

    /** Finishes using the item (e.g. eating) and puts the result in the hand. */
    protected void m_8095_() {
        if (!m_9236_().f_46443_ && !f_20935_.m_41619_()) {
            ItemStack used = f_20935_;
            ItemStack result = used.m_41671_(m_9236_(), this);
            if (result != used) m_21008_(usedHand, result);
        }
        m_5810_();
    }

    public void m_5810_() {
        f_20935_ = ItemStack.f_41583_;
        f_20936_ = 0;
    }

    /** Eats the stack (one item is used up). */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        // This only shrinks an edible stack; vanilla also plays the eating sound, applies food
        // effects and leaves a creative player's stack whole.
        if (stack.m_41720_().m_41472_()) stack.m_41774_(1);
        return stack;
    }

    // ---- tick
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        if (m_6117_() && --f_20936_ <= 0) m_8095_();
        if (!m_9236_().f_46443_) detectEquipmentUpdates();
        m_8107_();
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (f_20916_ > 0) --f_20916_;
        if (m_21224_() && !m_9236_().f_46443_) m_6153_();
        m_21217_();
    }

    /** Runs the AI (Mob) and then moves by the delta movement with gravity and friction. */
    public void m_8107_() {
        if (!m_9236_().f_46443_ && !m_21224_()) m_6140_();
        m_7023_(Vec3.f_82478_);
    }

    protected void m_6140_() {}

    public void m_7023_(Vec3 input) {
        Vec3 motion = m_20184_();
        // Block friction, fluids and input-driven movement are not simulated; the input vector
        // only takes part in this early return.
        if (motion.m_82556_() < 1.0E-12 && m_20096_() && input.m_82556_() == 0) return;
        m_6478_(MoverType.SELF, motion);
        double dy = m_20068_() || f_19794_ ? motion.f_82480_ * 0.98 : (motion.f_82480_ - 0.08) * 0.98;
        if (m_20096_() && dy < 0) dy = 0;
        float friction = m_20096_() ? 0.546F : 0.91F;
        m_20334_(motion.f_82479_ * friction, dy, motion.f_82481_ * friction);
    }

    // ---- persistence
    @Override
    protected void m_7380_(CompoundTag tag) {
        // Vanilla writes HurtTime and DeathTime as shorts and also saves attributes, active
        // effects and the hurt-by timestamp, which this stub leaves out.
        tag.m_128350_("Health", m_21223_());
        tag.m_128350_("AbsorptionAmount", m_6103_());
        tag.m_128344_("HurtTime", (byte) f_20916_);
        tag.m_128344_("DeathTime", (byte) f_20919_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Health is assigned directly, without the clamp that vanilla applies through setHealth.
        if (tag.m_128425_("Health", 99)) health = tag.m_128457_("Health");
        m_7911_(tag.m_128457_("AbsorptionAmount"));
        f_20916_ = tag.m_128445_("HurtTime");
        f_20919_ = tag.m_128445_("DeathTime");
    }
}
