/*
 * Defines a long-cast, single-target spell of the glutton school. checkPreCastConditions lets the
 * library pick a target within 24 blocks and then allows the cast whatever it found. onCast runs
 * on the server only and reads that target back from the cast data. It damages the target, sets it
 * on fire, slows and coughs it, interrupts its casting, slows the caster, takes 15 hunger, and
 * spawns a SpicyStormEntity that follows the target. getUniqueInfo repeats the damage formula from
 * onCast, so the tooltip shows the same number as the hit.
 */
package cn.lanvovik.magic_food_mod_1785506019.spell;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.entity.SpicyStormEntity;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEffects;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSchools;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellAnimations;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.AnimationHolder;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * 辛辣风暴：消耗饱食，对单体目标发起重型打击，并在目标处生成追踪目标的辛辣风暴。
 */
public class SpicyStormSpell extends AbstractSpell {

    public static final String SPELL_NAME = "spicy_storm";
    public static final int MAX_SPELL_LEVEL = 5;
    public static final double COOLDOWN_SECONDS = 18.0D;
    public static final int TARGET_RANGE = 24;

    /**
     * Both values are built once per instance and handed out unchanged by getSpellResource and
     * getDefaultConfig.
     */
    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    /**
     * Mana and power are each split into a base and a per-level part; castTime is the charge
     * length of the LONG cast.
     */
    public SpicyStormSpell() {
        this.baseManaCost = 16;
        this.manaCostPerLevel = 3;
        this.baseSpellPower = 6;
        this.spellPowerPerLevel = 2;
        this.castTime = 20;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(SoundRegistry.NATURE_CAST.get());
    }

    @Override
    public AnimationHolder getCastStartAnimation() {
        return SpellAnimations.SELF_CAST_ANIMATION;
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // This must stay the same formula as in onCast, or the tooltip drifts from the real hit;
        // for example, power 10 with multiplier 1 shows 15.0.
        float damage = getSpellPower(spellLevel, caster)
                * SpellDamageHelper.gluttonSpellPowerMultiplier(caster)
                * 1.5f;
        return List.of(
                Component.translatable("ui.bigeater_magic.spicy_storm_info",
                        Utils.stringTruncation(damage, 1))
        );
    }

    @Override
    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        // The helper's result is thrown away and true is returned, so the cast proceeds even with
        // no target; onCast then reports the missing target and stops.
        Utils.preCastTargetHelper(level, entity, playerMagicData, this,
                TARGET_RANGE, 0.35f, true, target -> true);
        return true;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // Damage and entity spawning happen only on the server; the client side returns at once.
        if (level.isClientSide) return;

        LivingEntity target = null;
        // The target comes from the TargetEntityCastData that the pre-cast helper stored; any
        // other cast data leaves target null.
        if (playerMagicData.getAdditionalCastData() instanceof TargetEntityCastData targetData) {
            target = targetData.getTarget(level instanceof ServerLevel serverLevel ? serverLevel : null);
        }
        // With a missing or dead target, nothing is consumed and super.onCast is skipped; only
        // players get the action-bar message.
        if (target == null || !target.isAlive()) {
            if (entity instanceof ServerPlayer player) {
                player.displayClientMessage(Component.translatable("ui.bigeater_magic.spicy_storm_notarget"), true);
            }
            return;
        }

        float damage = getSpellPower(spellLevel, entity)
                * SpellDamageHelper.gluttonSpellPowerMultiplier(entity)
                * 1.5f;

        DamageSources.applyDamage(target, damage, getDamageSource(entity));
        // Fire lasts 100 ticks (5 seconds); slowness and cough last 60 ticks at amplifier 0.
        target.setRemainingFireTicks(100);
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 0));
        target.addEffect(new MobEffectInstance(ModEffects.COUGH.get(), 60, 0));
        // This interrupts any spell the target is casting, through the mob API for spell-casting
        // mobs and the server helper for players.
        if (target instanceof AbstractSpellCastingMob mob) mob.cancelCast();
        if (target instanceof ServerPlayer serverPlayer) Utils.serverSideCancelCast(serverPlayer);

        // 施法者自身也会被减速
        entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 0));
        // 消耗饱食
        SpellDamageHelper.consumeHunger(entity, 15);

        SpicyStormEntity spicyStorm = new SpicyStormEntity(ModEntities.SPICY_STORM.get(), level);
        spicyStorm.setPos(target.getX(), target.getY(), target.getZ());
        spicyStorm.setOwner(entity);
        spicyStorm.setTrackTarget(target);
        // The storm carries 40% of the hit damage, so a 15 damage hit gives a storm with 6.
        spicyStorm.setDamage(damage * 0.4f);
        // 风暴尺寸随等级与伤害增长，作用半径取尺寸的一半
        float size = 3.0F + (spellLevel - 1) * 2.0F + damage * 0.02F;
        // Example at level 3 with 15 damage: size is 3 + 4 + 0.3 = 7.3 and radius is 3.65.
        spicyStorm.setSize(size);
        spicyStorm.setRadius(size * 0.5F);
        // The storm lasts 200 ticks (10 seconds).
        spicyStorm.setDurationTicks(200);
        level.addFreshEntity(spicyStorm);

        // This is reached only after a successful hit, so the early returns skip it.
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}
