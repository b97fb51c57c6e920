/*
 * Defines a long-cast glutton-school spell that charges up and then fires an orb at a chosen
 * entity. checkPreCastConditions returns the library target helper's result, so the cast needs a
 * target within 24 blocks. onCast runs on the server only and reads that target from the cast
 * data. It then takes 20 hunger, shows cast particles, and spawns a SpellOrbEntity just ahead of
 * the caster's eyes, aimed at the target's eye. The orb gets its blast radius and effect duration
 * from this class's constants.
 */
package cn.lanvovik.magic_food_mod_1785506019.spell;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.entity.SpellOrbEntity;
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
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * 糖霜寒意：向目标抛射糖霜法球。
 *
 * - 蓄力后抛射法球
 * - 法球爆炸半径 8 格，效果持续 100 tick
 */
public class SugarFrostSpell extends AbstractSpell {

    public static final String SPELL_NAME = "sugar_frost";
    public static final int MAX_SPELL_LEVEL = 5;
    public static final double COOLDOWN_SECONDS = 20.0D;
    /**
     * Both constants are used only to configure the spawned orb in onCast.
     */
    public static final int RADIUS = 8;
    public static final int EFFECT_TICKS = 100;

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    /**
     * castTime is the charge length before onCast fires the orb; mana and power each have a base
     * and a per-level part.
     */
    public SugarFrostSpell() {
        this.baseManaCost = 14;
        this.manaCostPerLevel = 3;
        this.baseSpellPower = 2;
        this.spellPowerPerLevel = 1;
        this.castTime = 15;
    }

    @Override
    public CastType getCastType() {
        // LONG：蓄力完成后抛射法球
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

    /**
     * The charge sound plays as charging starts and the cast sound on release, matching the charge
     * and spit animations.
     */
    @Override
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(SoundRegistry.ACID_ORB_CHARGE.get());
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(SoundRegistry.ACID_ORB_CAST.get());
    }

    @Override
    public AnimationHolder getCastStartAnimation() {
        return SpellAnimations.CHARGE_SPIT_ANIMATION;
    }

    @Override
    public AnimationHolder getCastFinishAnimation() {
        return SpellAnimations.SPIT_FINISH_ANIMATION;
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // The tooltip text takes no arguments, so it does not change with level or caster.
        return List.of(Component.translatable("ui.bigeater_magic.sugar_frost_info"));
    }

    @Override
    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        // Range is 24 blocks; a missing target blocks the cast.
        return Utils.preCastTargetHelper(level, entity, playerMagicData, this,
                24, 0.35f, true, target -> true);
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // Only the server spawns the orb and takes hunger.
        if (level.isClientSide) return;

        LivingEntity target = null;
        if (playerMagicData.getAdditionalCastData() instanceof TargetEntityCastData targetData) {
            target = targetData.getTarget(level instanceof ServerLevel serverLevel ? serverLevel : null);
        }
        // With no target, the method returns silently before any hunger is taken and without
        // calling super.onCast; it does not check whether the target is alive.
        if (target == null) return;

        // Hunger and particles are spent only after a target is confirmed.
        SpellDamageHelper.consumeHunger(entity, 20);
        MagicFoodSpell.spawnCastParticles(level, entity);

        SpellOrbEntity orb = new SpellOrbEntity(ModEntities.SUGAR_FROST_ORB.get(), level);
        orb.setOwner(entity);
        // The start point is the caster's feet raised to eye height less half the orb's height, so
        // the orb is centred at eye level. It is then pushed one look vector (unit length)
        // forward.
        orb.setPos(entity.position()
                .add(0, entity.getEyeHeight() - orb.getBoundingBox().getYsize() * 0.5, 0)
                .add(entity.getLookAngle()));

        // Aims at the target's eye less half the orb's height, so the orb's centre heads for the
        // target's eye. Normalised so shoot gets only a direction.
        Vec3 toTarget = target.position()
                .add(0, target.getEyeHeight() - orb.getBoundingBox().getYsize() * 0.5, 0)
                .subtract(orb.position())
                .normalize();
        // The aim direction is computed from orb.position(), so the position must be set before
        // this.
        orb.shoot(toTarget);
        orb.setBlastRadius(RADIUS);
        orb.setEffectDuration(EFFECT_TICKS);

        // The orb is added only after it is fully configured, so it enters the world with its
        // radius and duration already set.
        level.addFreshEntity(orb);
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}
