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
import net.minecraft.world.phys.AABB;

/**
 * Restores hunger to a Player caster and to every other player inside the box around the caster.
 */
public class MagicFoodGroupSpell extends AbstractSpell {

    public static final String SPELL_NAME = "magic_food_group";
    public static final int MAX_SPELL_LEVEL = 5;
    public static final int GROUP_RADIUS = 4;
    public static final double COOLDOWN_SECONDS = 20.0D;

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    public MagicFoodGroupSpell() {
        this.baseManaCost = 12;
        this.manaCostPerLevel = 3;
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
        // Tooltip and cast use the same formula, so the shown amount matches what is restored. The
        // value is truncated, so 8.75 becomes 8.
        int restoration = (int) (getSpellPower(spellLevel, caster) * SpellDamageHelper.gluttonSpellPowerMultiplier(
                caster));
        return List.of(Component.m_237110_(
                "ui.magic_food_mod_1785506019.group_restoration", restoration, GROUP_RADIUS));
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity caster, CastSource castSource,
                       MagicData playerMagicData) {
        if (world.f_46443_) {
            return;
        }

        int restoration = (int) (getSpellPower(spellLevel, caster) * SpellDamageHelper.gluttonSpellPowerMultiplier(
                caster));
        if (caster instanceof Player casterPlayer) {
            MagicFoodSpell.restoreHunger(casterPlayer, restoration);
        }

        // There is no distance check as in FoodAuraSpell, so players anywhere in the inflated box
        // count, corners included.
        AABB area = caster.m_20191_().m_82400_(GROUP_RADIUS);
        for (Player nearbyPlayer : world.m_45976_(Player.class, area)) {
            // A player caster is inside its own box and was already fed above. Skipping it stops
            // it from being fed twice.
            if (nearbyPlayer != caster) {
                MagicFoodSpell.restoreHunger(nearbyPlayer, restoration);
            }
        }

        MagicFoodSpell.spawnCastParticles(world, caster);
        super.onCast(world, spellLevel, caster, castSource, playerMagicData);
    }
}
