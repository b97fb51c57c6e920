package cn.lanvovik.magic_food_mod_1785506019.spell;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.entity.ChunBuLaoEntity;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;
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
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Long-cast spell that places a ChunBuLaoEntity area at the targeted entity or the aimed point.
 */
public class ChunBuLaoSpell extends AbstractSpell {

    public static final String SPELL_NAME                = "chunbulao";
    public static final int    MAX_SPELL_LEVEL           = 5;
    public static final double COOLDOWN_SECONDS          = 30.0;
    public static final int    TARGET_RANGE              = 48;
    public static final int    BASE_PLANT_COUNT          = 4;
    /**
     * Durations are in ticks. The tooltip divides by 20 to show seconds.
     */
    public static final int    BASE_DURATION_TICKS        = 100;
    public static final int    DURATION_TICKS_PER_POWER   = 20;
    public static final float  BASE_PLANT_RADIUS          = 3.0f;
    public static final float  PLANT_RADIUS_PER_POWER     = 0.5f;
    /**
     * Base reapplication delay in ticks. onCast lowers it by scaled power plus food bonus, down to
     * a floor of 2.
     */
    public static final int    REAPPLICATION_DELAY        = 20;
    public static final float  FOOD_DIVISOR              = 4.0f;
    public static final float  HEALTH_FRACTION            = 0.08f;
    /**
     * Scales the whole sum of power, food bonus and health bonus in onCast.
     */
    public static final float  DAMAGE_MULTIPLIER         = 15.0f;

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    public ChunBuLaoSpell() {
        this.baseManaCost       = 22;
        this.manaCostPerLevel   = 5;
        this.baseSpellPower     = 3;
        this.spellPowerPerLevel = 1;
        this.castTime           = 25;
    }

    @Override public CastType getCastType() { return CastType.LONG; }
    @Override public DefaultConfig getDefaultConfig() { return defaultConfig; }
    @Override public ResourceLocation getSpellResource() { return spellId; }
    @Override public Optional<SoundEvent> getCastFinishSound() { return Optional.of(SoundRegistry.NATURE_CAST.get()); }
    @Override public AnimationHolder getCastStartAnimation() { return SpellAnimations.SELF_CAST_ANIMATION; }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // The tooltip uses plain spell power, while onCast first multiplies it by the glutton
        // multiplier. Example: power 5 gives radius 3 + 2.5 = 5.5, shown as 5, and duration 200
        // ticks, shown as 10.
        float spellPower  = getSpellPower(spellLevel, caster);
        float radius      = BASE_PLANT_RADIUS + spellPower * PLANT_RADIUS_PER_POWER;
        int   duration    = plantDurationFor(spellPower, spellLevel);
        return List.of(
                Component.m_237110_("ui.magic_food_mod_1785506019.chunbulao_info",
                        Mth.m_14143_(radius), Mth.m_14143_(duration / 20f)));
    }

    /**
     * Never below 1. Example: sp 5 at level 2 gives 4 + 2 + 2 = 8.
     */
    public static int plantCountFor(float sp, int level) {
        return Math.max(1, BASE_PLANT_COUNT + level + (int)(sp / 2));
    }
    /**
     * The result depends on sp alone. Example: sp 6 gives 100 + 120 = 220 ticks.
     */
    public static int plantDurationFor(float sp, int level) {
        return BASE_DURATION_TICKS + (int)(sp * DURATION_TICKS_PER_POWER);
    }

    @Override
    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity caster, MagicData playerMagicData) {
        // Called without an entity filter. The result is not used, and the method always returns
        // true.
        Utils.preCastTargetHelper(level, caster, playerMagicData, this,
                TARGET_RANGE, 0.35f, false);
        return true;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
        // The area entity is created only on the server side.
        if (level.f_46443_) return;

        LivingEntity target = null;
        Vec3 targetPos = null;
        // Cast data may supply both an entity and a position. The entity may be null while the
        // position is set.
        if (playerMagicData.getAdditionalCastData() instanceof TargetEntityCastData cast) {
            target    = cast.getTarget((ServerLevel) level);
            targetPos = cast.getTargetPosition((ServerLevel) level);
        }
        // Fallback when no position was stored. An entity hit uses that entity's position.
        // Otherwise the ray end point is lifted 2 blocks and then passed to the ground-level
        // helper.
        if (targetPos == null) {
            HitResult ray = Utils.raycastForEntity(level, caster, TARGET_RANGE, true);
            if (ray.m_6662_() == HitResult.Type.ENTITY) {
                targetPos = ((EntityHitResult) ray).m_82443_().m_20182_();
            } else {
                targetPos = Utils.moveToRelativeGroundLevel(level, ray.m_82450_().m_82520_(0, 2, 0), 5);
            }
        }

        float spellPower = getSpellPower(spellLevel, caster);
        float gluttonMul = SpellDamageHelper.gluttonSpellPowerMultiplier(caster);
        float foodBonus  = SpellDamageHelper.foodBonus(caster, FOOD_DIVISOR);
        float healthMod  = SpellDamageHelper.healthBonus(caster, HEALTH_FRACTION);
        // Example: power 4, multiplier 1, food bonus 1 and health bonus 2 give 15 × 7 = 105.
        float damage     = DAMAGE_MULTIPLIER * (spellPower * gluttonMul + foodBonus + healthMod);

        // Duration and radius use power already scaled by the glutton multiplier, unlike the
        // tooltip.
        int   duration   = plantDurationFor(spellPower * gluttonMul, spellLevel);
        float radius     = BASE_PLANT_RADIUS + spellPower * gluttonMul * PLANT_RADIUS_PER_POWER;
        // Example: scaled power plus food bonus of 10.6 truncates to 10, giving 20 − 10 = 10
        // ticks. A sum of 18 or more is clamped to 2.
        int   reapplyDel = Math.max(2, REAPPLICATION_DELAY - (int)(spellPower * gluttonMul + foodBonus));

        ChunBuLaoEntity wall = new ChunBuLaoEntity(ModEntities.CHUNBULAO.get(), level);
        wall.m_5602_(caster);
        wall.m_6034_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_);

        // 设置属性
        wall.setDamage(damage);
        wall.setRadius(radius);
        wall.setDuration(duration);
        wall.setDelay(0);
        wall.setReapplicationDelay(reapplyDel);

        wall.setCircular();     // 圆形范围
        wall.setAnchor();       // 从目标位置锚定
        // Follow is set only when an entity was targeted. A cast aimed only at a position leaves
        // it unset.
        if (target != null) {
            wall.setFollowTarget(target);
        }

        // The entity is added only after every property is set.
        level.m_7967_(wall);

        MagicFoodSpell.spawnCastParticles(level, caster);
        super.onCast(level, spellLevel, caster, castSource, playerMagicData);
    }
}
