/*
 * Instant self-buff spell for the glutton school: on the server it gives a Player caster SATIETY
 * for a number of ticks that grows with spell level and the caster's glutton spell power
 * multiplier. The tooltip in getUniqueInfo computes the same duration in seconds, and the
 * constants here feed both that tooltip and onCast.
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
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Only Player casters receive SATIETY. Other casters still get particles and a completed cast, but
 * no effect.
 */
public class SaturationSpell extends AbstractSpell {
   /**
    * spellId is built from this name, so renaming it changes the resource getSpellResource
    * returns.
    */
   public static final String SPELL_NAME = "magic_food_saturation";
   public static final int MAX_SPELL_LEVEL = 5;
   public static final double COOLDOWN_SECONDS = 20.0D;
   /**
    * At multiplier 1.0, each level adds 400 ticks, which is 20 seconds.
    */
   public static final int BUFF_TICKS_PER_LEVEL = 400;

   private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
   /**
    * Built once per instance and returned unchanged by getDefaultConfig.
    */
   private final DefaultConfig defaultConfig = new DefaultConfig()
         .setMinRarity(SpellRarity.COMMON)
         .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
         .setMaxLevel(MAX_SPELL_LEVEL)
         .setCooldownSeconds(COOLDOWN_SECONDS)
         .build();

   /**
    * Spell power is never read in this class; the effect length depends only on level and the
    * glutton multiplier.
    */
   public SaturationSpell() {
      this.baseManaCost = 10;
      this.manaCostPerLevel = 2;
      this.baseSpellPower = 3;
      this.spellPowerPerLevel = 2;
      this.castTime = 0;
   }

   @Override
   public CastType getCastType() {
      return CastType.INSTANT;
   }

   @Override
   public DefaultConfig getDefaultConfig() {
      return this.defaultConfig;
   }

   @Override
   public ResourceLocation getSpellResource() {
      return this.spellId;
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
      // Seconds are level × 400 × multiplier / 20, truncated. For example, level 3 with multiplier
      // 1.5 gives 90. This must stay in step with the tick duration in onCast.
      int seconds = (int)(spellLevel * BUFF_TICKS_PER_LEVEL * SpellDamageHelper.gluttonSpellPowerMultiplier(caster) / 20.0F);
      return List.of(Component.m_237110_("ui.bigeater_magic.saturation_spell_info",
            seconds));
   }

   @Override
   public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource source, MagicData playerMagicData) {
      // The whole cast is skipped on the client side, so the effect and cast completion happen
      // only once, on the server.
      if (!level.f_46443_) {
         if (entity instanceof Player player) {
            // The duration is in ticks and truncated by the int cast. For example, level 5 with
            // multiplier 1.0 gives 2000 ticks.
            int duration = (int)(spellLevel * BUFF_TICKS_PER_LEVEL * SpellDamageHelper.gluttonSpellPowerMultiplier(player));
            // No amplifier is passed, so the effect is always applied at its base strength; a
            // multiplier of 0 gives a duration of 0 ticks.
            player.m_7292_(new MobEffectInstance(ModEffects.SATIETY.get(), duration));
         }
         // Particles and super.onCast run for every caster, not only for players.
         MagicFoodSpell.spawnCastParticles(level, entity);
         super.onCast(level, spellLevel, entity, source, playerMagicData);
      }
   }
}
