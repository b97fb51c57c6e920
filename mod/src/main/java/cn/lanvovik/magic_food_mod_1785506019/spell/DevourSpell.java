/*
 * Instant area spell that damages every living non-ally within five blocks of the caster's
 * bounding box, then heals the caster by half the damage for each target. Damage is spell power
 * times the glutton multiplier from SpellDamageHelper, which is the same product getUniqueInfo
 * shows in the tooltip. Player casters also get hunger back through MagicFoodSpell.restoreHunger.
 * Every server-side cast ends with cast particles and the base onCast.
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
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * 吞噬：瞬发，伤害施法者周围的非友方生物，每吞噬一个目标就恢复施法者的生命与饥饿值。
 * 与暴食暴君的近战吞噬相同，范围是施法者碰撞箱向外扩 5 格。
 */
public class DevourSpell extends AbstractSpell {

    public static final String SPELL_NAME = "devour";
    public static final int MAX_SPELL_LEVEL = 5;
    public static final double COOLDOWN_SECONDS = 30.0D;
    /**
     * Grows the caster's bounding box by this much on every side, so for a 0.6-wide player the box
     * reaches 5.3 blocks out horizontally from the centre.
     */
    public static final double RADIUS = 5.0D;
    /** Each devoured target heals the caster by half the damage dealt to it. */
    public static final float HEAL_FRACTION = 0.5F;

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    public DevourSpell() {
        this.baseManaCost = 25;
        this.manaCostPerLevel = 5;
        this.baseSpellPower = 6;
        this.spellPowerPerLevel = 2;
        this.castTime = 0;
    }

    @Override public CastType getCastType() { return CastType.INSTANT; }
    @Override public DefaultConfig getDefaultConfig() { return defaultConfig; }
    @Override public ResourceLocation getSpellResource() { return spellId; }
    @Override public Optional<SoundEvent> getCastFinishSound() { return Optional.of(SoundRegistry.NATURE_CAST.get()); }
    @Override public AnimationHolder getCastStartAnimation() { return SpellAnimations.SELF_CAST_ANIMATION; }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Per target: damage, then the healing it gives back.
        float damage = getSpellPower(spellLevel, caster) * SpellDamageHelper.gluttonSpellPowerMultiplier(caster);
        return List.of(Component.m_237110_("ui.bigeater_magic.devour_info",
                Utils.stringTruncation(damage, 1), Utils.stringTruncation(damage * HEAL_FRACTION, 1)));
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
        if (level.f_46443_) return;

        // Computed once per cast and applied unchanged to every target; keep it matching
        // getUniqueInfo so the tooltip shows the real hit.
        float damage = getSpellPower(spellLevel, caster) * SpellDamageHelper.gluttonSpellPowerMultiplier(caster);
        int devoured = 0;
        // The filter drops the caster, dead entities and any entity that Utils.shouldHealEntity
        // treats as on the caster's side. There is no cap, so every matching entity in the box is
        // hit.
        for (LivingEntity target : level.m_6443_(LivingEntity.class, caster.m_20191_().m_82400_(RADIUS),
                e -> e != caster && e.m_6084_() && !Utils.shouldHealEntity(caster, e))) {
            DamageSources.applyDamage(target, damage, getDamageSource(caster));
            // The counter rises for each matched entity whatever applyDamage reports, so healing
            // follows the number of targets rather than the hits that landed.
            devoured++;
        }

        // Nothing devoured restores nothing.
        if (devoured > 0) {
            // Example: damage 10 against 3 targets heals 10 × 0.5 × 3 = 15.
            float heal = damage * HEAL_FRACTION * devoured;
            caster.m_5634_(heal);
            if (caster instanceof Player player) {
                // The heal is truncated for hunger, so 7.5 restores 7; non-player casters are
                // still healed but get no hunger.
                MagicFoodSpell.restoreHunger(player, (int) heal);
            }
        }

        // Reached even when nothing was devoured, so an empty cast still shows particles and still
        // goes through the base onCast.
        MagicFoodSpell.spawnCastParticles(level, caster);
        super.onCast(level, spellLevel, caster, castSource, playerMagicData);
    }
}
