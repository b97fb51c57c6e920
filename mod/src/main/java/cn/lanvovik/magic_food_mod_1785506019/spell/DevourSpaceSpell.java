/*
 * Implements an instant spell that dashes the caster along its look vector, damages living
 * entities near the path, and moves the caster to the landing point. onCast runs only on a
 * ServerLevel. It first picks the landing point with findSafeLanding, then passes the same start
 * and end to damageAlongPath, then teleports the caster and plays effects. damageAlongPath narrows
 * candidates with an inflated box and confirms each one with distanceToSegment. Reach and damage
 * both scale with spell level, and getUniqueInfo repeats the same formulas for the tooltip.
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
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DevourSpaceSpell extends AbstractSpell {

    public static final String SPELL_NAME = "devour_space";
    /**
     * Dash length is BASE_DISTANCE plus DISTANCE_PER_LEVEL per level, so levels 1 to 5 give 10 to
     * 18 blocks.
     */
    public static final int MAX_SPELL_LEVEL = 5;
    public static final double COOLDOWN_SECONDS = 25.0;
    public static final double BASE_DISTANCE = 8.0;
    public static final double DISTANCE_PER_LEVEL = 2.0;
    /**
     * Used both to inflate the broad search box and as the exact cutoff for a target's distance to
     * the path.
     */
    public static final double HIT_RADIUS = 1.5;

    private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
    /**
     * Built once per instance and returned by getDefaultConfig; the level cap and cooldown come
     * from the constants above.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
            .setMaxLevel(MAX_SPELL_LEVEL)
            .setCooldownSeconds(COOLDOWN_SECONDS)
            .build();

    public DevourSpaceSpell() {
        this.baseManaCost = 20;
        this.manaCostPerLevel = 4;
        this.baseSpellPower = 6;
        this.spellPowerPerLevel = 2;
        // Cast time stays 0 to match the INSTANT cast type reported by getCastType.
        this.castTime = 0;
    }

    @Override public CastType getCastType() { return CastType.INSTANT; }
    @Override public DefaultConfig getDefaultConfig() { return defaultConfig; }
    @Override public ResourceLocation getSpellResource() { return spellId; }
    @Override public Optional<SoundEvent> getCastFinishSound() { return Optional.of(SoundRegistry.NATURE_CAST.get()); }
    @Override public AnimationHolder getCastStartAnimation() { return SpellAnimations.SELF_CAST_ANIMATION; }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Same formulas as onCast and damageAlongPath, so a change there must be repeated here;
        // level 2 shows a 12 block dash.
        double dist = BASE_DISTANCE + DISTANCE_PER_LEVEL * spellLevel;
        float dmg = getSpellPower(spellLevel, caster) * SpellDamageHelper.gluttonSpellPowerMultiplier(caster) * 2;
        // The distance fills the first argument of the translation key with no decimals, and the
        // damage fills the second with one decimal.
        return List.of(Component.m_237110_("ui.bigeater_magic.devour_space_info",
                Utils.stringTruncation(dist, 0), Utils.stringTruncation(dmg, 1)));
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
        // All movement and damage happen only on a ServerLevel; any other level returns before
        // super.onCast runs.
        if (level.f_46443_ || !(level instanceof ServerLevel)) return;

        Vec3 look = caster.m_20252_(1.0f);
        // Level 3 gives 8 + 2 * 3 = 14 blocks.
        double dist = BASE_DISTANCE + DISTANCE_PER_LEVEL * spellLevel;

        // Start position (caster's mid-body height)
        Vec3 start = new Vec3(caster.m_20185_(), caster.m_20186_() + caster.m_20206_() * 0.5, caster.m_20189_());
        // Find a safe landing spot
        // The landing spot is found first, so the damage path ends where the caster actually
        // lands, not at the full dash length.
        Vec3 safeTarget = findSafeLanding(level, start, look, dist);

        // Damage entities along the path from start to safeTarget
        damageAlongPath(level, caster, spellLevel, start, safeTarget);

        // Teleport caster to the safe landing position
        caster.m_6021_(safeTarget.f_82479_, safeTarget.f_82480_, safeTarget.f_82481_);

        // Particles + sound
        MagicManager.spawnParticles(level, ParticleTypes.f_123760_, start.f_82479_, start.f_82480_, start.f_82481_, 24, 0.3, 0.3, 0.3, 0.4, false);
        // Landing effects are raised half a block above the landing point.
        MagicManager.spawnParticles(level, ParticleTypes.f_175827_, safeTarget.f_82479_, safeTarget.f_82480_ + 0.5, safeTarget.f_82481_, 20, 0.5, 0.5, 0.5, 0.3, false);
        MagicManager.spawnParticles(level, ParticleTypes.f_123809_, safeTarget.f_82479_, safeTarget.f_82480_ + 0.5, safeTarget.f_82481_, 8, 0.4, 0.4, 0.4, 0.2, false);
        level.m_6263_(null, start.f_82479_, start.f_82480_, start.f_82481_, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);

        // Called last, after the teleport and the effects.
        super.onCast(level, spellLevel, caster, castSource, playerMagicData);
    }

    /**
     * Walk along the look direction from start to (start + look * dist),
     * find the first solid block intersection, and return a safe position
     * slightly before that block, on the ground surface.
     */
    private Vec3 findSafeLanding(Level level, Vec3 start, Vec3 look, double dist) {
        // Equals the loop's final sample (i = steps) and is used only when nothing on the path
        // stops the walk.
        Vec3 maxTarget = start.m_82520_(look.f_82479_ * dist, look.f_82480_ * dist, look.f_82481_ * dist);
        // The path is sampled at 48 even points; at level 1 the 10 block dash is checked about
        // every 0.21 blocks.
        int steps = 48;
        // Starting at start means a block at the very first sample makes the caster land from its
        // own position.
        Vec3 lastAir = start;

        // Because i begins at 1, the start point itself is never tested.
        for (int i = 1; i <= steps; i++) {
            double dAlong = dist * i / steps;
            Vec3 checkPos = start.m_82520_(look.f_82479_ * dAlong, look.f_82480_ * dAlong, look.f_82481_ * dAlong);

            // Flooring each coordinate gives the block cell containing the sample, including
            // negative coordinates, where -0.3 maps to -1.
            BlockPos bp = new BlockPos(Mth.m_14107_(checkPos.f_82479_), Mth.m_14107_(checkPos.f_82480_), Mth.m_14107_(checkPos.f_82481_));
            // When the shape test finds the cell not empty, the walk stops and uses the previous
            // sample, so the landing lies before that block rather than inside it.
            if (!level.m_8055_(bp).m_60812_(level, bp).m_83281_()) {
                // Hit a solid block; go back to last air position and move to ground
                return Utils.moveToRelativeGroundLevel(level, lastAir, 0);
            }
            lastAir = checkPos;
        }

        // No obstruction found; move to ground from max target
        return Utils.moveToRelativeGroundLevel(level, maxTarget, 0);
    }

    private void damageAlongPath(Level level, LivingEntity caster, int spellLevel,
                                 Vec3 start, Vec3 end) {
        // The glutton multiplier scales the flat damage here and is applied again to the
        // percentage portion below.
        float gluttonPower = getSpellPower(spellLevel, caster) * SpellDamageHelper.gluttonSpellPowerMultiplier(caster);
        float magicDmg = gluttonPower * 2;
        // This is 40% at level 1, rising 20% per level to 120% at level 5, before the glutton
        // multiplier.
        float hpPercent = 0.20f + (0.20f * spellLevel);

        // The box spans the two path endpoints inflated by HIT_RADIUS; it is only a coarse filter,
        // and the segment test below decides hits.
        AABB boundingBox = new AABB(start.f_82479_, start.f_82480_, start.f_82481_, end.f_82479_, end.f_82480_, end.f_82481_).m_82400_(HIT_RADIUS);
        List<LivingEntity> entities = level.m_45976_(LivingEntity.class, boundingBox);

        for (LivingEntity target : entities) {
            // The caster's own position lies on the path and would otherwise be caught.
            if (target == caster || !target.m_6084_()) continue;
            if (Utils.shouldHealEntity(caster, target)) continue;

            // Distance from target to the line segment
            Vec3 targetPos = target.m_20182_();
            // With start (0,0,0) and end (10,0,0), a target at (4,1,0) is 1 block away and is hit.
            // A target at (12,1,0) lies past the end, about 2.24 from it, and is missed.
            double distToSegment = distanceToSegment(targetPos, start, end);
            if (distToSegment <= HIT_RADIUS) {
                // Flat magic damage + HP percentage damage (unblockable)
                DamageSources.applyDamage(target, magicDmg, getDamageSource(caster, caster));
                // This is read after the flat damage is applied, so it uses the target's value as
                // left by that hit.
                float unblockableDmg = target.m_21223_() * hpPercent
                        * SpellDamageHelper.gluttonSpellPowerMultiplier(caster);
                // Skips the call when the product is zero or negative.
                if (unblockableDmg > 0) {
                    target.m_6469_(level.m_269111_().m_269548_(), unblockableDmg);
                }
            }
        }
    }

    private double distanceToSegment(Vec3 p, Vec3 a, Vec3 b) {
        double abX = b.f_82479_ - a.f_82479_, abY = b.f_82480_ - a.f_82480_, abZ = b.f_82481_ - a.f_82481_;
        double lenSq = abX * abX + abY * abY + abZ * abZ;
        // When start and end coincide, the segment is treated as the point a, which also avoids
        // dividing by zero.
        if (lenSq < 1e-8) return Math.sqrt(p.m_82557_(a));
        // t is the projection of p onto the segment as a fraction of its length: 0 at a and 1 at
        // b.
        double t = ((p.f_82479_ - a.f_82479_) * abX + (p.f_82480_ - a.f_82480_) * abY + (p.f_82481_ - a.f_82481_) * abZ) / lenSq;
        // For t outside 0 to 1, the nearest point on the segment is the closer endpoint.
        if (t < 0) return Math.sqrt(p.m_82557_(a));
        if (t > 1) return Math.sqrt(p.m_82557_(b));
        // This is the closest point on the segment for t within 0 to 1.
        double cx = a.f_82479_ + abX * t, cy = a.f_82480_ + abY * t, cz = a.f_82481_ + abZ * t;
        double dx = p.f_82479_ - cx, dy = p.f_82480_ - cy, dz = p.f_82481_ - cz;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
