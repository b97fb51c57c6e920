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
 */
public class MagicFoodSpell extends AbstractSpell {

    public static final String SPELL_NAME = "magic_food";
    public static final int MAX_SPELL_LEVEL = 5;
    public static final double COOLDOWN_SECONDS = 20.0;
    public static final int BASE_RESTORATION = 4; // base hunger points restored

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    public MagicFoodSpell() {
        this.manaCostPerLevel = 2;
        // BASE_RESTORATION feeds spell power, which sets the amount restored in onCast and shown
        // in the tooltip.
        this.baseSpellPower = BASE_RESTORATION;
        this.spellPowerPerLevel = 2;
        this.castTime = 0;
        this.baseManaCost = 8;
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
        int amount = (int) (getSpellPower(spellLevel, caster) * SpellDamageHelper.gluttonSpellPowerMultiplier(caster));
        return List.of(Component.m_237110_("ui.bigeater_magic.restoration", amount));
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        if (!world.f_46443_) {
            // Same formula as getUniqueInfo so the tooltip matches. The product is truncated to
            // whole points.
            int amount = (int) (getSpellPower(spellLevel, entity) * SpellDamageHelper.gluttonSpellPowerMultiplier(entity));
            // A non-Player caster gets no hunger, but particles and the base-class call still run.
            if (entity instanceof Player player) {
                restoreHunger(player, amount);
            }
            spawnCastParticles(world, entity);
            super.onCast(world, spellLevel, entity, castSource, playerMagicData);
        }
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(SoundRegistry.NATURE_CAST.get());
    }

    @Override
    public AnimationHolder getCastStartAnimation() {
        return SpellAnimations.SELF_CAST_ANIMATION;
    }

    /** Adds hunger and raises saturation to at least the food level. */
    public static void restoreHunger(Player player, int amount) {
        // This is static so MagicFoodGroupSpell can call it on other players; it acts on the
        // Player passed in, not on the caster.
        FoodData food = player.m_36324_();
        // This must run before the max below so the max compares updated values. If the values end
        // at 14 and 6.0, the float one becomes 14.0; at 16.0 it stays 16.0.
        food.m_38707_(amount, 2.0f);
        // saturation is lifted up to the new food level if it is lower
        food.m_38717_(Math.max(food.m_38722_(), food.m_38702_()));
    }

    /** Ring of particles around the caster plus a burst; shared by the glutton spells. */
    public static void spawnCastParticles(Level world, LivingEntity entity) {
        double x = entity.m_20185_();
        double y = entity.m_20186_() + 1.0;
        double z = entity.m_20189_();

        // 16 points spaced 360 / 16 = 22.5 degrees apart on a 1.25-block circle at y + 1.
        int points = 16;
        float radius = 1.25f;
        for (int i = 0; i < points; i++) {
            double angle = Math.toRadians((360.0 / points) * i);
            MagicManager.spawnParticles(world, ParticleTypes.f_123750_,
                    x + Math.cos(angle) * radius, y, z + Math.sin(angle) * radius,
                    1, 0, 0, 0, 0.1, false);
        }
        // A single 20-particle burst at the centre, after the ring.
        MagicManager.spawnParticles(world, ParticleTypes.f_123809_, x, y, z, 20, 0.5, 0.5, 0.5, 0.5, false);
    }
}
