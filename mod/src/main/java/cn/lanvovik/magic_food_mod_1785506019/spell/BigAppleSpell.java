package cn.lanvovik.magic_food_mod_1785506019.spell;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.entity.BigAppleEntity;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;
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
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * 大苹果 — 在目标头顶召唤巨型苹果落下，造成法术伤害 + 食物加成。
 * 大苹果 — INSTANT cast spell that drops a giant apple on the target from above.
 *
 * Damage scales with spell power, the glutton spell power multiplier and the caster's food bonus.
 */
public class BigAppleSpell extends AbstractSpell {

    /**
     * Registry name of the spell; MagicFoodMod.id builds the spell resource from it.
     */
    public static final String SPELL_NAME = "big_apple";
    public static final int MAX_SPELL_LEVEL = 5;
    /**
     * There is no cooldown, and castTime 0 matches the INSTANT cast type.
     */
    public static final double COOLDOWN_SECONDS = 0.0;
    public static final int TARGET_RANGE = 48;
    /**
     * Height in blocks above the target's position where the apple spawns before it falls.
     */
    public static final int APPLE_HEIGHT = 20;
    /**
     * Passed to SpellDamageHelper.foodBonus. The same divisor is used for the tooltip and for the
     * cast.
     */
    public static final float FOOD_DIVISOR = 2.0f;  // 食物加成除数

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);

    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    public BigAppleSpell() {
        this.baseManaCost = 18;
        this.manaCostPerLevel = 4;
        this.baseSpellPower = 8;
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
        // This must match the damage formula in onCast so the tooltip shows what the apple deals.
        // For example, power 10 × multiplier 1.5 + food bonus 4 gives 19.0, shown to one decimal.
        // Same damage formula as onCast. Keep the two in step or the tooltip will show a different
        // number from the hit.
        float dmg = getSpellPower(spellLevel, caster) * SpellDamageHelper.gluttonSpellPowerMultiplier(caster)
                + SpellDamageHelper.foodBonus(caster, FOOD_DIVISOR);
        return List.of(Component.m_237110_("ui.bigeater_magic.big_apple_info",
                Utils.stringTruncation(dmg, 1)));
    }

    @Override
    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        // The targeting helper stores the target as cast data; with no target the cast is refused.
        return Utils.preCastTargetHelper(level, entity, playerMagicData, this, TARGET_RANGE, 0.35f, true, target -> true);
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // The apple entity is created only on the server side.
        if (level.f_46443_) {
            return;
        }

        LivingEntity target = null;
        ICastData castData = playerMagicData.getAdditionalCastData();
        if (castData instanceof TargetEntityCastData targetData) {
            // The target comes only from TargetEntityCastData stored during pre-cast.
            // The cast to ServerLevel holds because client-side calls already returned above.
            target = targetData.getTarget((ServerLevel) level);
        }

        // With no target the method returns before super.onCast, so nothing is spawned.
        if (target == null) {
            return;
        }

        // This is the same formula as in getUniqueInfo, so change both together.
        float dmg = getSpellPower(spellLevel, entity) * SpellDamageHelper.gluttonSpellPowerMultiplier(entity)
                + SpellDamageHelper.foodBonus(entity, FOOD_DIVISOR);

        // The apple starts APPLE_HEIGHT (20) blocks straight above the target's feet position and
        // is shot straight down, homing on the target.
        // Spawn point is straight above the target, APPLE_HEIGHT (20) blocks up.
        Vec3 spawnPos = target.m_20182_().m_82520_(0, APPLE_HEIGHT, 0);
        BigAppleEntity apple = new BigAppleEntity(ModEntities.BIG_APPLE.get(), level);
        // Owner, position, damage and homing target are all set before the entity is added to the
        // level.
        apple.m_5602_(entity);
        apple.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        apple.setDamage(dmg);
        apple.setHomingTarget(target);
        apple.setThrownItem(new ItemStack(Items.f_42436_));
        // 体型 = 4
        apple.setScale(BigAppleEntity.APPLE_SCALE);
        // Launched straight down along the negative Y axis.
        apple.shoot(new Vec3(0, -1, 0));

        // The entity is added only after it is fully configured.
        level.m_7967_(apple);

        // Cast particles are spawned only after the apple has been added to the level.
        MagicFoodSpell.spawnCastParticles(level, entity);

        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}
