// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.util.Utils): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.util;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.NeutralWizard;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class Utils {
    /** The value with the given decimals, e.g. (4.0, 1) gives "4.0". */
    public static String stringTruncation(double value, int decimals) {
        return String.format(Locale.ROOT, "%." + decimals + "f", value);
    }

    /** The entity's attribute value, or the fallback when it has no such attribute. */
    public static double getAttributeValue(@Nullable LivingEntity entity, Attribute attribute, double fallback) {
        return entity == null || entity.m_21051_(attribute) == null ? fallback : entity.m_21133_(attribute);
    }

    public static boolean preCastTargetHelper(Level level, LivingEntity caster, MagicData magicData, AbstractSpell spell, int range,
                                              float aimAssist, boolean sendFailureMessage) {
        return preCastTargetHelper(level, caster, magicData, spell, range, aimAssist, sendFailureMessage, target -> true);
    }

    /**
     * Finds the living entity the caster looks at within range (a mob caster takes its current target),
     * stores it as TargetEntityCastData and returns true; otherwise a player gets the failure message.
     */
    public static boolean preCastTargetHelper(Level level, LivingEntity caster, MagicData magicData, AbstractSpell spell, int range,
                                              float aimAssist, boolean sendFailureMessage, Predicate<LivingEntity> filter) {
        LivingEntity target = null;
        if (caster instanceof Mob mob && mob.m_5448_() != null && mob.m_5448_().m_6084_()
                && mob.m_20280_(mob.m_5448_()) <= (double) range * range && filter.test(mob.m_5448_())) {
            target = mob.m_5448_();
        } else if (raycastForEntity(level, caster, range, true, aimAssist) instanceof EntityHitResult hit
                && hit.m_82443_() instanceof LivingEntity living && filter.test(living)) {
            target = living;
        }
        if (target != null) {
            magicData.setAdditionalCastData(new TargetEntityCastData(target));
            if (caster instanceof ServerPlayer player) {
                player.m_5661_(Component.m_237110_("ui.irons_spellbooks.spell_target_success", target.m_5446_(), spell.getDisplayName()), true);
            }
            return true;
        }
        if (sendFailureMessage && caster instanceof ServerPlayer player) {
            player.m_5661_(Component.m_237115_("ui.irons_spellbooks.cast_error_target").m_130940_(ChatFormatting.RED), true);
        }
        return false;
    }

    public static HitResult raycastForEntity(Level level, Entity origin, float distance, boolean checkForBlocks) {
        return raycastForEntity(level, origin, distance, checkForBlocks, 0.0F);
    }

    /**
     * Casts a ray from the origin's eyes along its view: the nearest living entity whose box (grown by
     * bbInflation) it crosses, else the first solid block (when checkForBlocks), else a miss at the ray's end.
     */
    public static HitResult raycastForEntity(Level level, Entity origin, float distance, boolean checkForBlocks, float bbInflation) {
        Vec3 start = new Vec3(origin.m_20185_(), origin.m_20186_() + origin.m_20192_(), origin.m_20189_());
        Vec3 look = origin.m_20252_(1.0F);
        double reach = distance;
        BlockPos blockHit = null;
        if (checkForBlocks) {
            for (double d = 0.0; d <= distance; d += 0.1) {
                Vec3 p = start.m_82549_(look.m_82490_(d));
                BlockPos pos = new BlockPos(Mth.m_14107_(p.f_82479_), Mth.m_14107_(p.f_82480_), Mth.m_14107_(p.f_82481_));
                if (isSolid(level, pos)) {
                    reach = d;
                    blockHit = pos;
                    break;
                }
            }
        }
        Vec3 end = start.m_82549_(look.m_82490_(reach));
        Entity best = null;
        Vec3 bestHit = null;
        for (Entity entity : level.m_45933_(origin, new AABB(start, end).m_82400_(1.0 + bbInflation))) {
            if (!(entity instanceof LivingEntity) || !entity.m_6084_()) continue;
            Optional<Vec3> hit = entity.m_20191_().m_82400_(bbInflation).m_82371_(start, end);
            if (hit.isPresent() && (bestHit == null || start.m_82557_(hit.get()) < start.m_82557_(bestHit))) {
                best = entity;
                bestHit = hit.get();
            }
        }
        if (best != null) return new EntityHitResult(best, bestHit);
        if (blockHit != null) return new BlockHitResult(end, Direction.UP, blockHit, false);
        return BlockHitResult.m_82426_(end, Direction.UP, new BlockPos(Mth.m_14107_(end.f_82479_), Mth.m_14107_(end.f_82480_), Mth.m_14107_(end.f_82481_)));
    }

    private static boolean isSolid(Level level, BlockPos pos) {
        return !level.m_8055_(pos).m_60812_(level, pos).m_83281_();
    }

    /** Allies: itself, allied entities (teams), two players; never an entity one of them is fighting. */
    public static boolean shouldHealEntity(Entity healer, Entity target) {
        if (healer == target) return true;
        if (healer instanceof NeutralWizard wizard && target instanceof LivingEntity living && wizard.isHostileTowards(living)) return false;
        if (healer instanceof Mob mob && mob.m_5448_() == target) return false;
        if (target instanceof Mob mob && mob.m_5448_() == healer) return false;
        if (healer.m_7307_(target) || target.m_7307_(healer)) return true;
        return healer instanceof Player && target instanceof Player;
    }

    /**
     * The position moved onto the ground: out of a solid block upwards (at most maxSteps + 16 blocks),
     * or down onto the first solid block below (at most maxSteps + 16 blocks).
     */
    public static Vec3 moveToRelativeGroundLevel(Level level, Vec3 start, int maxSteps) {
        int x = Mth.m_14107_(start.f_82479_), z = Mth.m_14107_(start.f_82481_);
        int y = Mth.m_14107_(start.f_82480_);
        int limit = maxSteps + 16;
        if (isSolid(level, new BlockPos(x, y, z))) {
            for (int i = 0; i < limit && isSolid(level, new BlockPos(x, y, z)); i++) y++;
            return new Vec3(start.f_82479_, y, start.f_82481_);
        }
        for (int i = 0; i < limit && !isSolid(level, new BlockPos(x, y - 1, z)); i++) y--;
        return isSolid(level, new BlockPos(x, y - 1, z)) ? new Vec3(start.f_82479_, y, start.f_82481_) : start;
    }

    /** Angle in radians (0 to 2 pi) of the direction from a to b, turned by pi. */
    public static float getAngle(Vec2 a, Vec2 b) {
        return (float) (Math.atan2(b.f_82471_ - a.f_82471_, b.f_82470_ - a.f_82470_) + Math.PI);
    }

    /** Stops the player's cast in progress. */
    public static void serverSideCancelCast(ServerPlayer player) {
        MagicData data = MagicData.getPlayerMagicData(player);
        data.resetCastingState();
        data.setAdditionalCastData(null);
    }
}
