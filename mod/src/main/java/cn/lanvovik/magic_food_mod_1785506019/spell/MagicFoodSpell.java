package cn.lanvovik.magic_food_mod_1785506019.spell;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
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

import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

/**
 * Magic Food: conjures nourishment to restore the caster's hunger.
 * Single-caster feeding spell. Its static helpers restoreHunger and spawnCastParticles are shared
 * by every other glutton spell.
 */
public class MagicFoodSpell extends AbstractSpell {

    public static final String SPELL_NAME = "magic_food";
    public static final int MAX_SPELL_LEVEL = 5;
    public static final double COOLDOWN_SECONDS = 20.0D;
    public static final int BASE_RESTORATION = 4; // base hunger points restored

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    public MagicFoodSpell() {
        this.baseManaCost = 8;
        this.manaCostPerLevel = 2;
        // The base spell power is the base restoration, so the amount restored is the spell power
        // times the glutton multiplier, truncated.
        // BASE_RESTORATION feeds spell power, which sets the amount restored in onCast and shown
        // in the tooltip.
        this.baseSpellPower = BASE_RESTORATION;
        this.spellPowerPerLevel = 2;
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
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        int restoration = (int) (getSpellPower(spellLevel, caster) * SpellDamageHelper.gluttonSpellPowerMultiplier(
                caster));
        return List.of(Component.m_237110_(
                "ui.bigeater_magic.restoration", restoration));
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity caster, CastSource castSource,
                       MagicData playerMagicData) {
        if (world.f_46443_) {
            return;
        }

        // Power 6 with a multiplier of 1.2 gives (int) 7.2 = 7.
        // Same formula as getUniqueInfo so the tooltip matches. The product is truncated to
        // whole points.
        int restoration = (int) (getSpellPower(spellLevel, caster) * SpellDamageHelper.gluttonSpellPowerMultiplier(
                caster));
        // Casters that are not players only get the particles.
        // A non-Player caster gets no hunger, but particles and the base-class call still run.
        if (caster instanceof Player player) {
            restoreHunger(player, restoration);
        }

        spawnCastParticles(world, caster);
        super.onCast(world, spellLevel, caster, castSource, playerMagicData);
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(SoundRegistry.NATURE_CAST.get());
    }

    @Override
    public AnimationHolder getCastStartAnimation() {
        return SpellAnimations.SELF_CAST_ANIMATION;
    }

    // Feeds the player, then raises saturation to at least the new food level.
    /** Adds hunger and raises saturation to at least the food level. */
    public static void restoreHunger(Player player, int restoration) {
        // This is static so MagicFoodGroupSpell can call it on other players; it acts on the
        // Player passed in, not on the caster.
        FoodData foodData = player.m_36324_();
        // This must run before the max below so the max compares updated values. If the values end
        // at 14 and 6.0, the float one becomes 14.0; at 16.0 it stays 16.0.
        foodData.m_38707_(restoration, 2.0F);
        // This runs after feeding, so it compares against the new food level. Using max means
        // saturation is never lowered here. With food 20 and saturation 3, saturation becomes 20.
        // saturation is lifted up to the new food level if it is lower
        foodData.m_38717_(Math.max(foodData.m_38722_(), foodData.m_38702_()));
    }

    /** Ring of particles around the caster plus two bursts; shared by the glutton spells. */
    public static void spawnCastParticles(Level world, LivingEntity caster) {
        double centerX = caster.m_20185_();
        double centerY = caster.m_20186_() + 1.0D;
        double centerZ = caster.m_20189_();
        // The 16 ring points sit 360 / 16 = 22.5 degrees apart on a circle of radius 1.25, one
        // block above the caster's position.
        // 16 points spaced 360 / 16 = 22.5 degrees apart on a 1.25-block circle at y + 1.
        int ringParticles = 16;

        float ringRadius = 1.25F;
        for (int i = 0; i < ringParticles; i += 1) {
            double angle = Math.toRadians(360.0D / ringParticles * i);
            double offsetX = Math.cos(angle) * ringRadius;
            double offsetZ = Math.sin(angle) * ringRadius;
            // One particle with zero spread keeps each point exactly on the ring.
            MagicManager.spawnParticles(world, ParticleTypes.f_123750_,
                    centerX + offsetX, centerY, centerZ + offsetZ,
                    1, 0.0D, 0.0D, 0.0D, 0.1D, false);
        }

        // The central burst sits half a block above the ring; the larger burst below shares the
        // ring's height.
        MagicManager.spawnParticles(world, ParticleTypes.f_123748_, centerX, centerY + 0.5D, centerZ,
                12, 0.4D, 0.4D, 0.4D, 0.2D, false);
        // A single 20-particle burst at the centre, after the ring.
        MagicManager.spawnParticles(world, ParticleTypes.f_123809_, centerX, centerY, centerZ,
                20, 0.5D, 0.5D, 0.5D, 0.5D, false);
    }
}
