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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * 春不老 — LONG cast spell that spawns a plant on every living entity near the target point,
 * except the caster and mobs allied to it.
 */
public class ChunBuLaoSpell extends AbstractSpell {

    public static final String SPELL_NAME = "chunbulao";
    public static final int MAX_SPELL_LEVEL = 5;
    public static final double COOLDOWN_SECONDS = 30.0;
    public static final int TARGET_RANGE = 48;
    public static final int BASE_PLANT_COUNT = 4;
    /**
     * Durations are in ticks. The tooltip divides by 20 to show seconds.
     */
    public static final int BASE_DURATION_TICKS = 100;
    public static final int DURATION_TICKS_PER_POWER = 20;
    public static final float BASE_PLANT_RADIUS = 3.0f;
    public static final float PLANT_RADIUS_PER_POWER = 0.5f;
    public static final int REAPPLICATION_DELAY = 20;
    public static final float FOOD_DIVISOR = 4.0f;
    public static final float HEALTH_FRACTION = 0.08f;

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);

    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    public ChunBuLaoSpell() {
        this.baseManaCost = 22;
        this.manaCostPerLevel = 5;
        this.baseSpellPower = 3;
        this.spellPowerPerLevel = 1;
        this.castTime = 25;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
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
        return Optional.of(SoundRegistry.ROOT_EMERGE.get());
    }

    @Override
    public AnimationHolder getCastStartAnimation() {
        return SpellAnimations.SELF_CAST_ANIMATION;
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity entity) {
        float spellPower = getSpellPower(spellLevel, entity);
        // The radius grows half a block per power point. Power 6 gives 3 + 3 = 6 blocks, and the
        // tooltip shows it floored.
        // Example: power 5 gives radius 3 + 2.5 = 5.5, shown as 5, and duration 200 ticks, shown
        // as 10.
        float radius = BASE_PLANT_RADIUS + spellPower * PLANT_RADIUS_PER_POWER;
        int count = plantCountFor(spellPower, spellLevel);
        int duration = plantDurationFor(spellPower, spellLevel);
        return List.of(Component.m_237110_("ui.bigeater_magic.chunbulao_info",
                count,
                Mth.m_14143_(radius),
                Mth.m_14143_(duration / 20f)));
    }

    /**
     * Never below 1. Example: spellPower 5 at level 2 gives 4 + 2 + 2 = 8.
     */
    public static int plantCountFor(float spellPower, int spellLevel) {
        // The count is 4 + level + floor(power / 2), never below 1. Level 3 with power 6 gives 4 +
        // 3 + 3 = 10.
        return Math.max(1, BASE_PLANT_COUNT + spellLevel + (int) (spellPower / 2));
    }

    /**
     * The result depends on spellPower alone. Example: spellPower 6 gives 100 + 120 = 220 ticks.
     */
    public static int plantDurationFor(float spellPower, int spellLevel) {
        // The duration is 100 ticks plus 20 per power point. Power 6 gives 220 ticks, which the
        // tooltip floors to 11 seconds.
        return BASE_DURATION_TICKS + (int) (spellPower * DURATION_TICKS_PER_POWER);
    }

    @Override
    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        // The helper's result is ignored and true is always returned. When no target cast data
        // exists, onCast falls back to a raycast.
        // Called without an entity filter. The result is not used, and the method always returns
        // true.
        Utils.preCastTargetHelper(level, entity, playerMagicData, this, TARGET_RANGE, 0.35f, false);
        return true;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        if (level.f_46443_) {
            return;
        }

        Vec3 targetPos = null;
        // Cast data may supply both an entity and a position. The entity may be null while the
        // position is set.
        ICastData castData = playerMagicData.getAdditionalCastData();
        if (castData instanceof TargetEntityCastData targetData) {
            LivingEntity target = targetData.getTarget((ServerLevel) level);
            // A living target supplies its current position. A dead or absent one falls back to
            // the position stored in the cast data.
            if (target != null && target.m_6084_()) {
                targetPos = target.m_20182_();
            } else {
                targetPos = targetData.getTargetPosition((ServerLevel) level);
            }
        }

        // No cast target: use whatever the caster is looking at
        // Fallback when no position was stored. An entity hit uses that entity's position.
        if (targetPos == null) {
            // An entity hit uses that entity's position; any other result uses the hit location,
            // so a centre is always found.
            HitResult hitResult = Utils.raycastForEntity(level, entity, TARGET_RANGE, true);
            if (hitResult.m_6662_() == HitResult.Type.ENTITY) {
                targetPos = ((EntityHitResult) hitResult).m_82443_().m_20182_();
            } else {
                targetPos = hitResult.m_82450_();
            }
        }

        Vec3 centre = targetPos;
        float spellPower = getSpellPower(spellLevel, entity);
        // Damage adds the food and health bonuses to raw spell power. Unlike BigAppleSpell, it
        // does not apply the glutton multiplier.
        float effectiveDamage = spellPower + SpellDamageHelper.foodBonus(entity, FOOD_DIVISOR)
                + SpellDamageHelper.healthBonus(entity, HEALTH_FRACTION);
        int duration = plantDurationFor(spellPower, spellLevel);
        float spawnRadius = BASE_PLANT_RADIUS + spellPower * PLANT_RADIUS_PER_POWER;

        // The search area is a cube, not a sphere, so entities near its corners up to radius × √3
        // from the centre are included.
        AABB area = new AABB(
                centre.f_82479_ - spawnRadius, centre.f_82480_ - spawnRadius, centre.f_82481_ - spawnRadius,
                centre.f_82479_ + spawnRadius, centre.f_82480_ + spawnRadius, centre.f_82481_ + spawnRadius
        );
        // The alliance check applies only to Mob instances, so players allied to the caster are
        // still caught. The caster and dead entities are always excluded. Each match gets one
        // plant, up to plantCountFor plants. If nothing matches, no plant spawns, yet
        // super.onCast still runs.
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class, area,
                candidate -> candidate != entity
                        && candidate.m_6084_()
                        && !(candidate instanceof Mob mob && mob.m_7307_(entity)));

        for (LivingEntity target : targets.subList(0, Math.min(targets.size(), plantCountFor(spellPower, spellLevel)))) {
            ChunBuLaoEntity plant = new ChunBuLaoEntity(ModEntities.CHUNBULAO.get(), level);
            plant.setOwner(entity);
            plant.setTarget(target);
            plant.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());
            // 设置属性
            plant.setDamage(effectiveDamage);
            plant.setDuration(duration);
            // nextInt(10) gives 0–9, so each plant's delay is 10 to 19 ticks and differs between
            // plants from the same cast.
            plant.setDelay(10 + level.f_46441_.m_188503_(10));
            plant.setReapplicationDelay(REAPPLICATION_DELAY);
            // The entity is added only after every property is set.
            level.m_7967_(plant);
        }

        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}
