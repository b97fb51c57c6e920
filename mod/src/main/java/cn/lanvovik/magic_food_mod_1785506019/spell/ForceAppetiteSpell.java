package cn.lanvovik.magic_food_mod_1785506019.spell;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEffects;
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
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Force Appetite: applies the force appetite effect to a targeted entity.
 * Instant targeted spell. The target is recorded before the cast, and the effect is applied on
 * cast if a target was recorded.
 */
public class ForceAppetiteSpell extends AbstractSpell {

    public static final String SPELL_NAME = "force_appetite";
    public static final int MAX_SPELL_LEVEL = 5;
    public static final double COOLDOWN_SECONDS = 20.0D;
    public static final int TARGET_RANGE = 32;
    public static final int BUFF_TICKS_PER_LEVEL = 200; // 10s per spell level

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    public ForceAppetiteSpell() {
        this.baseManaCost = 16;
        this.manaCostPerLevel = 3;
        this.baseSpellPower = 4;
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
        // Unlike the other spells' tooltips, this one includes the glutton multiplier. Level 2
        // with a multiplier of 1.0 shows 2 * 200 / 20 = 20 seconds.
        // Uses the same duration formula as onCast, converted to seconds and truncated: level 3 at
        // multiplier 1.5 gives 3 * 200 * 1.5 / 20 = 45.
        int durationSeconds =
                (int) (spellLevel * BUFF_TICKS_PER_LEVEL * SpellDamageHelper.gluttonSpellPowerMultiplier(caster)
                        / 20F);
        return List.of(Component.m_237110_(
                "ui.bigeater_magic.force_appetite_info", durationSeconds));
    }

    @Override
    public boolean checkPreCastConditions(Level world, int spellLevel, LivingEntity caster, MagicData playerMagicData) {
        // Records a target if one is in sight; with none the cast does not go ahead.
        return Utils.preCastTargetHelper(world, caster, playerMagicData, this, TARGET_RANGE, 0.35F, true,
                entity -> true);
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity caster, CastSource castSource,
                       MagicData playerMagicData) {
        if (world.f_46443_) {
            return;
        }

        LivingEntity target = null;
        // With no recorded target, the cast data may be absent or of another type, and target
        // stays null.
        // The target is read from the stored cast data. Any other cast-data type leaves target
        // null.
        ICastData castData = playerMagicData.getAdditionalCastData();
        if (castData instanceof TargetEntityCastData targetCastData) {
            // The ServerLevel cast is only reached past the early return above.
            target = targetCastData.getTarget((ServerLevel) world);
        }

        // Without a target, nothing at all happens: no effect, no particles, and super.onCast is
        // not called.
        // With no target nothing below runs: no effect, no particles and no super.onCast.
        if (target != null) {
            // Scaled by the caster's multiplier, not the target's. Level 5 at 1.0 gives 200 *
            // 5 = 1000 ticks.
            int durationTicks =
                    (int) (spellLevel * BUFF_TICKS_PER_LEVEL * SpellDamageHelper.gluttonSpellPowerMultiplier(caster));
            // The amplifier is level - 1, so level 1 gives 0. It ignores spell power and the
            // multiplier; only the duration scales.
            // The amplifier is spellLevel - 1, so level 1 applies amplifier 0.
            target.m_7292_(new MobEffectInstance(
                    ModEffects.FORCE_APPETITE.get(),
                    durationTicks,
                    spellLevel - 1));

            // Both bursts are centred one block above the target's position.
            MagicManager.spawnParticles(world, ParticleTypes.f_123748_,
                    target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_(),
                    16, 0.4D, 0.4D, 0.4D, 0.2D, false);
            // Twelve particles one block above the target's position, separate from the ring
            // drawn around the caster.
            MagicManager.spawnParticles(world, ParticleTypes.f_123760_,
                    target.m_20185_(), target.m_20186_() + 1.0D, target.m_20189_(),
                    12, 0.3D, 0.3D, 0.3D, 0.1D, false);

            MagicFoodSpell.spawnCastParticles(world, caster);
            super.onCast(world, spellLevel, caster, castSource, playerMagicData);
        }
    }
}
