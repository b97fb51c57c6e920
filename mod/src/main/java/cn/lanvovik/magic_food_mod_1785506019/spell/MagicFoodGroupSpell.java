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
 * Magic Food (Group): restores hunger for the caster and all nearby players.
 * Restores hunger to a Player caster and to every other player inside the box around the caster.
 */
public class MagicFoodGroupSpell extends AbstractSpell {

    public static final String SPELL_NAME = "magic_food_group";
    public static final int MAX_SPELL_LEVEL = 5;
    public static final int GROUP_RADIUS = 4;
    public static final double COOLDOWN_SECONDS = 20.0;

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    public MagicFoodGroupSpell() {
        this.manaCostPerLevel = 3;
        this.baseSpellPower = 3;
        this.spellPowerPerLevel = 2;
        this.castTime = 0;
        this.baseManaCost = 12;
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
        // Same formula as onCast, so the tooltip shows the amount each player actually gets,
        // alongside GROUP_RADIUS.
        // Tooltip and cast use the same formula, so the shown amount matches what is restored. The
        // value is truncated, so 8.75 becomes 8.
        int amount = (int) (getSpellPower(spellLevel, caster) * SpellDamageHelper.gluttonSpellPowerMultiplier(caster));
        return List.of(Component.m_237110_("ui.bigeater_magic.group_restoration", amount, GROUP_RADIUS));
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        if (!world.f_46443_) {
            // Computed once from the caster, so every player in range receives the same amount.
            int amount = (int) (getSpellPower(spellLevel, entity) * SpellDamageHelper.gluttonSpellPowerMultiplier(entity));

            // A non-Player caster restores nothing for itself but still feeds nearby players.
            if (entity instanceof Player self) {
                MagicFoodSpell.restoreHunger(self, amount);
            }
            // The search area is built from the caster's bounding box and GROUP_RADIUS.
            // There is no distance check as in FoodAuraSpell, so players anywhere in the inflated box
            // count, corners included.
            AABB area = entity.m_20191_().m_82400_(GROUP_RADIUS);
            // The caster lies inside its own area, so it is skipped here to avoid restoring it
            // twice.
            for (Player nearby : world.m_45976_(Player.class, area)) {
                // A player caster is inside its own box and was already fed above. Skipping it stops
                // it from being fed twice.
                if (nearby != entity) {
                    MagicFoodSpell.restoreHunger(nearby, amount);
                }
            }
            MagicFoodSpell.spawnCastParticles(world, entity);
            super.onCast(world, spellLevel, entity, castSource, playerMagicData);
        }
    }
}
