// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.ai.navigation.PathNavigation): plain replacement, not the maker's code.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Straight-line walking on the flat ground: each tick steps movement_speed x speedModifier toward the target. */
public class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    @Nullable
    private Vec3 target;
    @Nullable
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) { this.f_26494_ = mob; this.f_26495_ = level; }

    /**
     * Always returns true and records a straight-line goal, where Minecraft's navigation builds a
     * path and returns false when none is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        targetEntity = null;
        speedModifier = speed;
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
        targetEntity = entity;
        return true;
    }

    public boolean m_26571_() { return target == null; }

    public void m_26573_() { target = null; targetEntity = null; }

    /**
     * Each tick moves straight toward the goal's x and z with no pathfinding or obstacle checks,
     * and stops within 0.5 blocks whatever the height.
     */
    public void m_7638_() {
        if (target == null) return;
        if (targetEntity != null) target = targetEntity.m_20182_();
        double dx = target.f_82479_ - f_26494_.m_20185_(), dz = target.f_82481_ - f_26494_.m_20189_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 0.5) { m_26573_(); return; }
        double step = Math.min(dist, f_26494_.m_21133_(Attributes.f_22279_) * speedModifier);
        if (step <= 0) return;
        f_26494_.m_146922_((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
        f_26494_.m_6478_(MoverType.SELF, new Vec3(dx / dist * step, 0, dz / dist * step));
    }
}
