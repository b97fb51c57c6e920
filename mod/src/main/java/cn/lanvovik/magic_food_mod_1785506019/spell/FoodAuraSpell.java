/*
 * Defines an instant spell that, on the server only, builds one effect from spell power scaled by
 * the glutton multiplier and applies a copy to each nearby living entity that passes the heal
 * check and lies within the aura radius. The constructor sets mana and power scaling, while the
 * config and id are built once per instance and returned by their getters. The tooltip's duration
 * comes from level alone, whereas the applied duration comes from the scaled power.
 */
package cn.lanvovik.magic_food_mod_1785506019.spell;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEffects;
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
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Instant glutton-school spell that gives one shared effect to every living entity near the caster
 * that Utils.shouldHealEntity accepts.
 */
public class FoodAuraSpell extends AbstractSpell {

    public static final String SPELL_NAME = "food_aura";
    public static final int MAX_SPELL_LEVEL = 5;
    public static final double COOLDOWN_SECONDS = 30.0D;
    public static final int AURA_RADIUS = 8;
    /**
     * In onCast this is multiplied by scaled spell power and in the tooltip by level; at 20 ticks
     * per second, 400 ticks is 20 seconds.
     */
    public static final int BUFF_TICKS_PER_LEVEL = 400;

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
    /**
     * Built once when the spell object is made, so getDefaultConfig hands back the same object on
     * every call.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    /**
     * Power starts at 1 and rises by 1 per level through the base class, and the zero cast time
     * fits the instant cast type.
     */
    public FoodAuraSpell() {
        this.baseManaCost = 14;
        this.manaCostPerLevel = 3;
        this.baseSpellPower = 1;
        this.spellPowerPerLevel = 1;
        this.castTime = 0;
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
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
        // The tooltip uses spell level only, with no spell power or multiplier; level 3 shows 3 *
        // 400 / 20 = 60 seconds.
        int durationSeconds = spellLevel * BUFF_TICKS_PER_LEVEL / 20;
        return List.of(Component.m_237110_(
                "ui.bigeater_magic.food_aura_info", AURA_RADIUS, durationSeconds));
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity caster, CastSource castSource,
                       MagicData playerMagicData) {
        // On the client the method stops here, so effects, particles and the base-class cast
        // handling all run on the server side alone.
        if (world.f_46443_) {
            return;
        }

        // The amplifier is one below the truncated power and never negative. Power 2.7 gives
        // amplifier 1 and a duration of (int) (2.7 * 400) = 1080 ticks.
        float spellPower = getSpellPower(spellLevel, caster) * SpellDamageHelper.gluttonSpellPowerMultiplier(caster);
        int amplifier = Math.max(0, (int) spellPower - 1);
        // The three flags mark the effect as not ambient, with particles hidden and the icon still
        // shown.
        MobEffectInstance buff = new MobEffectInstance(
                ModEffects.FOOD_AURA.get(),
                (int) (spellPower * BUFF_TICKS_PER_LEVEL),
                amplifier,
                false,
                false,
                true);

        // The inflated box also holds its corners, so the loop keeps only entities within the
        // squared radius, 8 * 8 = 64.
        AABB area = caster.m_20191_().m_82400_(AURA_RADIUS);
        for (LivingEntity target : world.m_45976_(LivingEntity.class, area)) {
            if (Utils.shouldHealEntity(caster, target) && caster.m_20280_(target) <= AURA_RADIUS
                    * AURA_RADIUS) {
                // Each target gets its own copy, so no two entities hold the same effect instance.
                target.m_7292_(new MobEffectInstance(buff));
            }
        }

        // Particles are spawned after every target has been handled, whether or not any entity
        // received the effect.
        MagicFoodSpell.spawnCastParticles(world, caster);
        // The base-class cast runs last, after the effects and particles.
        super.onCast(world, spellLevel, caster, castSource, playerMagicData);
    }
}
