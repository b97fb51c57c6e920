/*
 * An INSTANT self-cast spell that cleanses the caster and grants the bitter-sweet effect. On the
 * server, onCast first removes every active effect whose category is HARMFUL. It then applies
 * BITTER_SWEET at amplifier 0 for 100 ticks and plays two particle bursts and the shared cast
 * particles. Finally it hands off to AbstractSpell. The spell has a zero cast time, a 25-second
 * cooldown and a minimum rarity of RARE.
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
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * 酸甜苦辣 — INSTANT self-buff spell.
 * Clears all harmful effects and applies the bitter-sweet effect for 5 seconds.
 */
public class BitterSweetSpell extends AbstractSpell {

    public static final String SPELL_NAME = "bitter_sweet";
    public static final int MAX_SPELL_LEVEL = 5;
    public static final double COOLDOWN_SECONDS = 25.0;
    /**
     * 100 ticks is 5 seconds at the game's 20 ticks per second.
     */
    public static final int EFFECT_TICKS = 100;

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);

    /**
     * Shares the glutton school with the other food spells but starts at RARE instead of COMMON.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    /**
     * castTime 0 matches the INSTANT cast type, so onCast fires with no charge.
     */
    public BitterSweetSpell() {
        this.baseManaCost = 12;
        this.manaCostPerLevel = 2;
        this.baseSpellPower = 2;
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
        // The tooltip line is the same at every level, because neither argument is used.
        return List.of(Component.m_237115_("ui.bigeater_magic.bitter_sweet_info"));
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // Only the server applies the effects. A client pass returns before touching anything.
        if (level.f_46443_) {
            return;
        }

        // Clear all harmful effects
        for (MobEffectInstance inst : new ArrayList<>(entity.m_21220_())) {
            // The loop walks a copy of the active effects, because removing from the live
            // collection while iterating it would throw ConcurrentModificationException. Only
            // HARMFUL effects are removed, and beneficial or neutral ones stay.
            MobEffect eff = inst.m_19544_();
            if (eff.m_19483_() == MobEffectCategory.HARMFUL) {
                entity.m_21195_(eff);
            }
        }

        // Apply the bitter-sweet effect for 5 seconds
        entity.m_7292_(new MobEffectInstance(ModEffects.BITTER_SWEET.get(), EFFECT_TICKS, 0));

        // Particles
        MagicManager.spawnParticles(level, ParticleTypes.f_123750_,
                entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(),
                16, 0.4, 0.4, 0.4, 0.2, false);
        // Both bursts centre one block above the feet: 16 particles with 0.4 spread and speed 0.2,
        // then 12 with 0.3 spread and speed 0.1.
        MagicManager.spawnParticles(level, ParticleTypes.f_175827_,
                entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(),
                12, 0.3, 0.3, 0.3, 0.1, false);

        // The same shared cast particles that AcidSalivaSpell uses.
        MagicFoodSpell.spawnCastParticles(level, entity);

        // The superclass step runs only after the cleanse and the new effect are applied.
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}
