// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.spells.AbstractSpell): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.util.AnimationHolder;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;
import java.util.List;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A spell: costs, power and the cast flow. A cast is refused on cooldown or without mana, then
 * checkPreCastConditions runs; INSTANT spells are cast at once, others after their cast time
 * (counted down by MagicData.tick). Casting calls onCast, spends the mana and starts the cooldown.
 */
public abstract class AbstractSpell {
    protected int baseManaCost;
    protected int manaCostPerLevel;
    protected int baseSpellPower;
    protected int spellPowerPerLevel;
    protected int castTime;

    public abstract ResourceLocation getSpellResource();

    public abstract DefaultConfig getDefaultConfig();

    public abstract CastType getCastType();

    public String getSpellId() {
        return getSpellResource().toString();
    }

    /** "spell.<namespace>.<path>" translated. */
    public MutableComponent getDisplayName() {
        ResourceLocation id = getSpellResource();
        return Component.m_237115_("spell." + id.m_135827_() + "." + id.m_135815_());
    }

    @Nullable
    public SchoolType getSchoolType() {
        return SchoolRegistry.getSchool(getDefaultConfig().schoolResource);
    }

    public int getMaxLevel() {
        return getDefaultConfig().maxLevel;
    }

    public int getManaCost(int spellLevel) {
        return baseManaCost + manaCostPerLevel * (spellLevel - 1);
    }

    /** (base + perLevel * (level - 1)) times the caster's spell power and its school power (1 each without a caster). */
    public float getSpellPower(int spellLevel, @Nullable Entity caster) {
        double modifier = 1.0;
        if (caster instanceof LivingEntity living) {
            modifier = Utils.getAttributeValue(living, AttributeRegistry.SPELL_POWER.get(), 1.0);
            SchoolType school = getSchoolType();
            if (school != null) modifier *= school.getPowerFor(living);
        }
        return (float) ((baseSpellPower + spellPowerPerLevel * (spellLevel - 1)) * modifier);
    }

    /** Cooldown in ticks. */
    public int getSpellCooldown() {
        // The cooldown is read straight from the default config in this stub, unlike Iron's
        // Spells, which takes it from its server spell config, where these defaults are only the
        // starting values.
        return (int) (getDefaultConfig().cooldownInSeconds * 20);
    }

    public int getCastTime(int spellLevel) {
        return castTime;
    }

    /** Cast time scaled by (2 - cast time reduction): 1.0 keeps it, 0.5 makes it 1.5 times longer. */
    public int getEffectiveCastTime(int spellLevel, LivingEntity caster) {
        return (int) (getCastTime(spellLevel) * reduction(caster, AttributeRegistry.CAST_TIME_REDUCTION.get()));
    }

    public int getEffectiveCooldown(LivingEntity caster) {
        return (int) (getSpellCooldown() * reduction(caster, AttributeRegistry.COOLDOWN_REDUCTION.get()));
    }

    private static double reduction(LivingEntity caster, Attribute attribute) {
        return 2.0 - Math.min(1.75, Utils.getAttributeValue(caster, attribute, 1.0));
    }

    public Optional<SoundEvent> getCastStartSound() {
        return Optional.empty();
    }

    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.empty();
    }

    public AnimationHolder getCastStartAnimation() {
        return AnimationHolder.none();
    }

    public AnimationHolder getCastFinishAnimation() {
        return AnimationHolder.none();
    }

    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of();
    }

    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        return true;
    }

    public boolean shouldAIStopCasting(int spellLevel, Mob mob, LivingEntity target) {
        return false;
    }

    /** Default: plays the cast finish sound. */
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        getCastFinishSound().ifPresent(sound -> playSound(level, entity, sound));
    }

    public DamageSource getDamageSource(@Nullable Entity attacker) {
        return getDamageSource(attacker, attacker);
    }

    public DamageSource getDamageSource(@Nullable Entity projectile, @Nullable Entity attacker) {
        return SpellDamageSource.source(projectile, attacker, this);
    }

    /** A player's cast (server side): false with an action-bar message on cooldown or without mana. */
    public boolean attemptInitiateCast(ItemStack stack, int spellLevel, Level level, Player player, CastSource castSource,
                                       boolean triggerCooldown, String castingEquipmentSlot) {
        if (level.f_46443_) return false;
        MagicData data = MagicData.getPlayerMagicData(player);
        if (data.isCasting()) return false;
        if (data.getPlayerCooldowns().isOnCooldown(this)) {
            player.m_5661_(Component.m_237110_("ui.irons_spellbooks.cast_error_cooldown", getDisplayName()).m_130940_(ChatFormatting.RED), true);
            return false;
        }
        if (castSource.consumesMana() && data.getMana() < getManaCost(spellLevel)) {
            player.m_5661_(Component.m_237110_("ui.irons_spellbooks.cast_error_mana", getDisplayName()).m_130940_(ChatFormatting.RED), true);
            return false;
        }
        return initiateCast(level, spellLevel, player, castSource, triggerCooldown, castingEquipmentSlot, data);
    }

    /** Shared by players and mobs: the pre-cast check, then the cast now (INSTANT) or after the cast time. */
    public boolean initiateCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, boolean triggerCooldown,
                                String castingEquipmentSlot, MagicData data) {
        if (!checkPreCastConditions(level, spellLevel, caster, data)) {
            data.resetCastingState();
            data.setAdditionalCastData(null);
            return false;
        }
        int time = getEffectiveCastTime(spellLevel, caster);
        data.initiateCast(this, spellLevel, time, castSource, castingEquipmentSlot, triggerCooldown);
        if (getCastType() == CastType.INSTANT || time <= 0) {
            castSpell(level, caster, data);
        } else {
            getCastStartSound().ifPresent(sound -> playSound(level, caster, sound));
        }
        return true;
    }

    /** Finishes the cast held in data: onCast, mana, cooldown, then the casting state is cleared. */
    public void castSpell(Level level, LivingEntity caster, MagicData data) {
        int spellLevel = data.getCastingSpellLevel();
        CastSource castSource = data.getCastSource();
        boolean triggerCooldown = data.isTriggerCooldown();
        data.resetCastingState();
        onCast(level, spellLevel, caster, castSource, data);
        if (caster instanceof Player && castSource.consumesMana()) data.addMana(-getManaCost(spellLevel));
        if (triggerCooldown) data.getPlayerCooldowns().addCooldown(this, getEffectiveCooldown(caster));
        data.setAdditionalCastData(null);
    }

    private static void playSound(Level level, LivingEntity entity, SoundEvent sound) {
        level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
