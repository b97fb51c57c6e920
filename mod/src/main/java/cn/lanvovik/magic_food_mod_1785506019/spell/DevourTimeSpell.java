/*
 * Instant self-cast spell that flips the server world between the start of night and the morning
 * of the same day. onCast returns early on the client, reduces the current time modulo 24000 and
 * picks a target time from that phase. It then writes the new absolute time, spawns particle
 * bursts around the caster and hands off to the base class. The spell level does not change the
 * effect.
 */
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
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * 吞噬时间 — 瞬间在白天与夜晚之间切换世界时间。
 *
 * <p>类型：自身释放瞬时。无目标、无需其他条件。
 */
public class DevourTimeSpell extends AbstractSpell {

    public static final String SPELL_NAME  = "devour_time";
    public static final int    MAX_SPELL_LEVEL   = 5;
    /**
     * The long cooldown limits how often world time can be flipped.
     */
    public static final double COOLDOWN_SECONDS   = 120.0;  // 120 秒

    /**
     * Built once per instance from SPELL_NAME and returned by getSpellResource.
     */
    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
    /**
     * Built once and returned by getDefaultConfig. It sets the rarity floor, school, maximum level
     * and cooldown.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    public DevourTimeSpell() {
        this.baseManaCost       = 30;
        this.manaCostPerLevel   = 6;
        this.baseSpellPower     = 2;
        this.spellPowerPerLevel = 1;
        // A zero cast time matches the INSTANT cast type returned by getCastType.
        this.castTime           = 0; // 瞬发
    }

    @Override public CastType getCastType()             { return CastType.INSTANT; }
    @Override public DefaultConfig getDefaultConfig()    { return defaultConfig; }
    @Override public ResourceLocation getSpellResource() { return spellId; }
    @Override public Optional<SoundEvent> getCastFinishSound() { return Optional.of(SoundRegistry.NATURE_CAST.get()); }
    @Override public AnimationHolder getCastStartAnimation() { return SpellAnimations.SELF_CAST_ANIMATION; }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // The info line takes no arguments because onCast computes the same result at every level.
        return List.of(Component.m_237110_("ui.bigeater_magic.devour_time_info"));
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity caster,
                       CastSource castSource, MagicData playerMagicData) {
        // World time is changed only on the server side.
        if (level.f_46443_ || !(level instanceof ServerLevel serverLevel)) return;

        // MC 一天 = 24000 tick：白天 → 当天夜晚开始（13000），夜晚 → 当天早晨（1000）
        long currentTime = serverLevel.m_46468_() % 24000;
        // Worked example: time 50500 gives currentTime 2500, which is day, so newTime = 50500 -
        // 2500 + 13000 = 61000. Time 37000 gives currentTime 13000, which is night, so newTime =
        // 37000 - 13000 + 1000 = 25000. In that case the clock moves backward to the morning that
        // began that day.
        long newTime;
        // Times of day from 0 to 11999 count as day, and 12000 or more count as night.
        if (currentTime < 12000) {
            // 现在是白天 → 设为当天夜晚开始（day * 24000 + 13000）
            newTime = serverLevel.m_46468_() - currentTime + 13000;
        } else {
            // 现在是夜晚 → 设为同天的早晨（day * 24000 + 1000）
            newTime = serverLevel.m_46468_() - currentTime + 1000;
        }

        // Sets the computed absolute time, keeping the day count.
        serverLevel.m_8615_(newTime);

        // 粒子
        MagicManager.spawnParticles(level, ParticleTypes.f_123748_,
                caster.m_20185_(), caster.m_20186_() + 1.0, caster.m_20189_(),
                20, 0.5, 0.5, 0.5, 0.2, false);
        // A second, smaller burst half a block higher than the first, with a lower particle speed.
        MagicManager.spawnParticles(level, ParticleTypes.f_123750_,
                caster.m_20185_(), caster.m_20186_() + 1.5, caster.m_20189_(),
                16, 0.4, 0.4, 0.4, 0.1, false);

        // 施法粒子
        MagicFoodSpell.spawnCastParticles(level, caster);

        // Called last, after the time change and particles have been applied.
        super.onCast(level, spellLevel, caster, castSource, playerMagicData);
    }
}
