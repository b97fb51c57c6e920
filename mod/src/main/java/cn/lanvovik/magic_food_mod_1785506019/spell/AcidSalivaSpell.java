/*
 * A LONG-cast spell in the glutton school that spits an acid orb at a locked target.
 * checkPreCastConditions finds a target within 24 blocks and stores it in the cast data. After the
 * charge, onCast runs on the server, reads that target back, takes hunger from the caster and
 * launches the orb at the target. The pre-cast check must run first, because onCast does nothing
 * unless the cast data holds a target. The start and finish sounds and animations frame the charge
 * and the spit.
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
import io.redspace.ironsspellbooks.api.spells.ICastData;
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
 * 酸水 — LONG cast spell that consumes hunger and fires an acid-spit orb at the target.
 */
public class AcidSalivaSpell extends AbstractSpell {

    public static final String SPELL_NAME = "acid_saliva";
    public static final int MAX_SPELL_LEVEL = 5;
    public static final double COOLDOWN_SECONDS = 10.0;
    /**
     * Range in blocks that the pre-cast helper searches for a target.
     */
    public static final int TARGET_RANGE = 24;
    public static final int MAX_STACKS = 4;

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);

    /**
     * Built once per instance from the constants above, so the cooldown and the maximum level are
     * changed there.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    /**
     * AbstractSpell reads these base and per-level values for mana and power. castTime is the
     * charge that the LONG cast type waits out before onCast.
     */
    public AcidSalivaSpell() {
        this.baseManaCost = 10;
        this.manaCostPerLevel = 2;
        this.baseSpellPower = 3;
        this.spellPowerPerLevel = 1;
        this.castTime = 15;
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
        // Returns one fixed translated line, whatever the spell level or caster.
        return List.of(Component.m_237115_("ui.bigeater_magic.acid_saliva_info"));
    }

    /**
     * The predicate accepts any entity the helper finds, so only range and aim decide the target.
     */
    @Override
    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        // A missing target blocks the cast. The target the helper stores in the cast data is what
        // onCast reads back.
        return Utils.preCastTargetHelper(level, entity, playerMagicData, this, TARGET_RANGE, 0.35f, true, target -> true);
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // The effect runs only on the server side. The client copy of the cast returns here so the
        // orb is not spawned twice.
        if (level.f_46443_) {
            return;
        }

        // target stays null unless the cast data is TargetEntityCastData, as stored by
        // checkPreCastConditions.
        LivingEntity target = null;
        ICastData castData = playerMagicData.getAdditionalCastData();
        if (castData instanceof TargetEntityCastData targetData) {
            target = targetData.getTarget(level instanceof ServerLevel ? (ServerLevel) level : null);
        }

        // With no target, the cast ends before any hunger is taken or any orb is spawned.
        if (target == null) {
            return;
        }

        // A fixed 10 is taken whatever the spell level, and only once a target is confirmed.
        SpellDamageHelper.consumeHunger(entity, 10);
        MagicFoodSpell.spawnCastParticles(level, entity);

        SpellOrbEntity orb = new SpellOrbEntity(ModEntities.ACID_SPIT_ORB.get(), level);
        orb.m_5602_(entity);
        // Spawn centred on the caster's eye level, one step along the look direction
        Vec3 spawnPos = entity.m_20182_()
                .m_82520_(0, entity.m_20192_() - orb.m_20191_().m_82376_() * 0.5, 0)
                .m_82549_(entity.m_20156_());
        // The position must be set before the direction is computed, because the aim vector is
        // measured from the orb's own position.
        orb.m_146884_(spawnPos);
        // The aim point is the target's eye less half the orb's height, so the orb's centre, which
        // starts at the caster's eye, heads for the target's eye.
        // Normalising means only the direction reaches shoot.
        Vec3 direction = target.m_20182_()
                .m_82520_(0, target.m_20192_() - orb.m_20191_().m_82376_() * 0.5, 0)
                .m_82546_(orb.m_20182_())
                .m_82541_();
        // Blast radius 3 and effect duration 200 ticks are fixed and do not scale with spellLevel.
        orb.shoot(direction);
        orb.setBlastRadius(3.0f);
        orb.setEffectDuration(200);
        // The orb joins the level only after its owner, position, heading and settings are set.
        level.m_7967_(orb);

        // The superclass step runs last, after the orb is in the world.
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}
