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
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

/**
 * Glutton strength: grants the food strength effect and Resistance scaling with Hunger.
 * The power is read from the caster's current food level at cast time.
 * Instant self buff that only acts on a Player caster. For any other caster, only the particles
 * and super.onCast run.
 */
public class FoodStrengthSpell extends AbstractSpell {

    public static final String SPELL_NAME = "food_strength";
    public static final int MAX_SPELL_LEVEL = 5;
    public static final double COOLDOWN_SECONDS = 20.0;
    public static final int BUFF_TICKS_PER_LEVEL = 400; // 20s per spell level
    public static final int STAT_DIVISOR = 10; // hunger+sat needed per amplifier step

    /** Cap for the Resistance amplifier. */
    public static final int MAX_RESIST_AMPLIFIER = 3;

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    public FoodStrengthSpell() {
        this.manaCostPerLevel = 2;
        this.baseSpellPower = 1;
        this.spellPowerPerLevel = 1;
        this.castTime = 0;
        this.baseManaCost = 10;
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
        // Shows the duration before the power multiplier is applied: level 2 gives 2 * 400 / 20 =
        // 40 seconds.
        // Level 5 shows 5 * 400 / 20 = 100 seconds.
        int seconds = (spellLevel * BUFF_TICKS_PER_LEVEL) / 20;
        return List.of(Component.m_237110_("ui.bigeater_magic.food_strength_info", seconds));
    }

    // Grows with the spell level and the player's combined food level and saturation, at least 1.
    /**
     * Effect amplifier derived from current food stats. The spell level sets a
     * floor; richer stats scale the buff up.
     */
    public static int amplifierFor(int spellLevel, Player player) {
        // Level 3 with food 20 and saturation 5.6 gives 3 - 1 + (20 + 5) / 10 = 4. The integer
        // division drops the remainder. Level 1 with a sum under 10 gives 0, which is raised to 1.
        FoodData food = player.m_36324_();
        // Sums the two food stats, with the float one floored first, so 20 and 5.7 give 25.
        int stats = food.m_38702_() + Mth.m_14143_(food.m_38722_());
        // Integer division means each full STAT_DIVISOR adds one step. Level 3 with stats 25 gives
        // 2 + 25 / 10 = 4. Level 1 with stats under 10 gives 0, which is lifted to the floor of 1.
        return Math.max(1, spellLevel - 1 + stats / STAT_DIVISOR);
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        if (!world.f_46443_) {
            if (entity instanceof Player player) {
                // The product is truncated toward zero. The floor of 1 from amplifierFor holds
                // only while the multiplier is at least 1.
                // The multiplier is applied after the floor of 1 and then truncated. A multiplier
                // below 1 can bring the amplifier down to 0, and 4 * 1.3 gives 5.
                int amplifier = (int) (amplifierFor(spellLevel, player) * SpellDamageHelper.gluttonSpellPowerMultiplier(player));
                // Level 3 at multiplier 1.0 gives 400 * 3 = 1200 ticks.
                // Level 2 with a multiplier of 1.5 gives 2 * 400 * 1.5 = 1200 ticks.
                int duration = (int) (BUFF_TICKS_PER_LEVEL * spellLevel * SpellDamageHelper.gluttonSpellPowerMultiplier(player));

                player.m_7292_(new MobEffectInstance(ModEffects.FOOD_STRENGTH.get(), duration, amplifier));
                // Only this second effect is capped. At amplifier 5 the first effect keeps 5 and
                // this one gets MAX_RESIST_AMPLIFIER (3).
                // Both effects share one duration, but this one's amplifier is capped at
                // MAX_RESIST_AMPLIFIER.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, Math.min(amplifier, MAX_RESIST_AMPLIFIER)));
            }
            // Particles and the base-class call run for any caster; only the effects above need a
            // Player.
            MagicFoodSpell.spawnCastParticles(world, entity);
            super.onCast(world, spellLevel, entity, castSource, playerMagicData);
        }
    }
}
