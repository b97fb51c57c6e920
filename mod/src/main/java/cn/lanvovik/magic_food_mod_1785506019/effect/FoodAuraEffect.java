/*
 * Defines a mob effect that, on selected ticks, changes a player's FoodData and draws a ring of
 * dust particles behind any affected entity's head. m_6584_ picks the ticks, m_6742_ does the work
 * only when the level's f_46443_ flag is false, and spawnGoldenHalo builds the ring from the
 * entity's look vector, growing its size and density with the amplifier. SatietyEffect reads this
 * effect's amplifier to raise its own food target.
 */
package cn.lanvovik.magic_food_mod_1785506019.effect;

import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class FoodAuraEffect extends MobEffect {
    public static final int TICK_INTERVAL = 10;

    public FoodAuraEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Fires only on positive durations divisible by 10: 40 fires, 45 does not.
        return duration > 0 && duration % TICK_INTERVAL == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().f_46443_) {
            return;
        }
        // Food changes apply to players only, while the halo below is spawned for any entity.
        if (entity instanceof Player player) {
            FoodData foodData = player.m_36324_();
            foodData.m_38707_(1 + amplifier, 1.0F);
            // The argument never drops below 20 + amplifier: with m_38702_() at 18 and amplifier 1
            // it is 21, and at 25 it stays 25.
            foodData.m_38705_(Math.max(foodData.m_38702_(), 20 + amplifier));
            // Runs after the line above, so its m_38702_() read sees whatever that call left.
            foodData.m_38717_(Math.max(foodData.m_38722_(), foodData.m_38702_()));
        }
        spawnGoldenHalo(entity, amplifier);
    }

    private void spawnGoldenHalo(LivingEntity entity, int amplifier) {
        Level level = entity.m_9236_();
        Vec3 look = entity.m_20252_(1.0F);
        // Place halo just behind the head, opposite the view direction.
        double forwardX = -look.f_82479_;
        double forwardY = -look.f_82480_;
        double forwardZ = -look.f_82481_;

        // Build a stable local basis on the plane perpendicular to view direction.
        double upRefX = 0.0D;
        double upRefY = 1.0D;
        double upRefZ = 0.0D;
        // With the up reference fixed at (0,1,0), this cross product reduces to (-forwardZ, 0,
        // forwardX), whose length is zero when looking straight up or down; the fallback below
        // covers that case.
        double rightX = forwardY * upRefZ - forwardZ * upRefY;
        double rightY = forwardZ * upRefX - forwardX * upRefZ;
        double rightZ = forwardX * upRefY - forwardY * upRefX;
        double rightLen = Math.sqrt(rightX * rightX + rightY * rightY + rightZ * rightZ);
        if (rightLen < 1.0E-4D) {
            rightX = 1.0D;
            rightY = 0.0D;
            rightZ = 0.0D;
        } else {
            rightX /= rightLen;
            rightY /= rightLen;
            rightZ /= rightLen;
        }

        // up is right crossed with forward, so both axes lie in the plane perpendicular to
        // forward: looking along +Z gives forward (0,0,-1), right (1,0,0) and up (0,1,0).
        double upX = rightY * forwardZ - rightZ * forwardY;
        double upY = rightZ * forwardX - rightX * forwardZ;
        double upZ = rightX * forwardY - rightY * forwardX;
        double upLen = Math.sqrt(upX * upX + upY * upY + upZ * upZ);
        if (upLen < 1.0E-4D) {
            upX = 0.0D;
            upY = 1.0D;
            upZ = 0.0D;
        } else {
            upX /= upLen;
            upY /= upLen;
            upZ /= upLen;
        }

        double centerX = entity.m_20185_() + forwardX * 0.30D;
        double centerY = entity.m_20188_() - 0.15D + forwardY * 0.30D;
        double centerZ = entity.m_20189_() + forwardZ * 0.30D;
        double halfWidth = entity.m_20206_() * 0.5D;
        // Amplifier 0 gives 14 points at radius 0.34, and amplifier 2 gives 26 points at 0.46,
        // unless half of m_20206_() is smaller and caps the radius.
        int points = 14 + amplifier * 6;
        double radius = Math.min(0.34D + amplifier * 0.06D, halfWidth);

        for (int i = 0; i < points; ++i) {
            // Points are evenly spaced, and i stops one short of points, so the first position is
            // not drawn twice.
            double angle = Math.PI * 2.0D * (double) i / (double) points;
            double ringX = Math.cos(angle);
            double ringY = Math.sin(angle);
            double px = (rightX * ringX + upX * ringY) * radius;
            double py = (rightY * ringX + upY * ringY) * radius;
            double pz = (rightZ * ringX + upZ * ringY) * radius;
            float fade = (float) i / (float) points;
            // Green fades from 0.90 toward 0.60 and blue from 0.20 toward 0.05 around the ring:
            // point 7 of 14 gets (1.0, 0.75, 0.125).
            Vector3f color = new Vector3f(1.0F, 0.90F - fade * 0.30F, 0.20F - fade * 0.15F);
            MagicManager.spawnParticles(
                level,
                new DustParticleOptions(color, 1.0F),
                centerX + px,
                centerY + py,
                centerZ + pz,
                1,
                0.0D,
                0.0D,
                0.0D,
                0.0D,
                false
            );
        }
    }

    @Override
    public Component m_19482_() {
        // Appends to m_6881_() of the parent's text a literal separator and a component keyed by
        // m_19481_() with ".desc" added.
        return super.m_19482_()
                .m_6881_()
                .m_7220_(Component.m_237113_(" §8- "))
                .m_7220_(Component.m_237115_(m_19481_() + ".desc"));
    }
}
