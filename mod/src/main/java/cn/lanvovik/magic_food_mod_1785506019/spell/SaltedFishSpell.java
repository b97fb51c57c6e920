/*
 * Instant self-cast spell that acts only on the caster, on the server. onCast sets the caster's
 * f_20917_ to 30, passes three tenths of m_21233_() to m_5634_, and calls m_21195_ for two
 * effects. It then spawns two particle bursts and MagicFoodSpell's shared cast particles before
 * running the base onCast.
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
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SaltedFishSpell extends AbstractSpell {
   public static final String SPELL_NAME = "salted_fish";
   public static final int MAX_SPELL_LEVEL = 5;
   public static final double COOLDOWN_SECONDS = 30.0D;

   private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
   private final DefaultConfig defaultConfig = new DefaultConfig()
         .setMinRarity(SpellRarity.RARE)
         .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
         .setMaxLevel(MAX_SPELL_LEVEL)
         .setCooldownSeconds(COOLDOWN_SECONDS)
         .build();

   /**
    * Spell power starts at 1 and adds 1 per level, but onCast never reads spell power or
    * spellLevel. Its effect is the same at every level; only values the spell library derives from
    * these fields change.
    */
   public SaltedFishSpell() {
      this.baseManaCost = 15;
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
      // The info line takes no arguments, since nothing in onCast depends on level or caster.
      return List.of(Component.m_237115_("ui.bigeater_magic.salted_fish_info"));
   }

   @Override
   public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource source, MagicData playerMagicData) {
      // Gated on level.f_46443_ being false; otherwise nothing runs, including the base onCast.
      if (!level.f_46443_) {
         entity.f_20917_ = 30;
         // The amount scales with m_21233_(): a value of 20 passes 6, and a value of 40 passes 12.
         entity.m_5634_(entity.m_21233_() * 0.3F);
         entity.m_21195_(MobEffects.f_19614_);
         entity.m_21195_(MobEffects.f_19615_);
         MagicManager.spawnParticles(level, ParticleTypes.f_123750_,
               entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(),
               16, 0.4D, 0.4D, 0.4D, 0.2D, false);
         // The second burst is smaller than the first: 12 particles with spread 0.3 and speed 0.1,
         // against 16, 0.4 and 0.2.
         MagicManager.spawnParticles(level, ParticleTypes.f_175821_,
               entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(),
               12, 0.3D, 0.3D, 0.3D, 0.1D, false);
         MagicFoodSpell.spawnCastParticles(level, entity);
         super.onCast(level, spellLevel, entity, source, playerMagicData);
      }
   }
}
