// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.ai.goal.LookAtPlayerGoal): plain replacement, not the maker's code.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob f_25512_;
    @Nullable
    protected Entity f_25513_;
    protected final float f_25514_;
    private int lookTime;
    protected final float f_25515_;
    protected final Class<? extends LivingEntity> f_25516_;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) { this(mob, lookAtType, lookDistance, 0.02F); }

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.f_25512_ = mob; this.f_25516_ = lookAtType; this.f_25514_ = lookDistance; this.f_25515_ = probability;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (f_25512_.m_217043_().m_188501_() >= f_25515_) return false;
        f_25513_ = f_25512_.m_5448_() != null ? f_25512_.m_5448_() : null;
        if (f_25513_ == null) {
            double best = Double.MAX_VALUE;
            for (LivingEntity e : f_25512_.m_9236_().m_6443_(f_25516_, f_25512_.m_20191_().m_82377_(f_25514_, 3.0, f_25514_), e -> e != f_25512_)) {
                double d = f_25512_.m_20280_(e);
                if (d < best) { best = d; f_25513_ = e; }
            }
        }
        return f_25513_ != null;
    }

    @Override
    public boolean m_8045_() {
        return f_25513_ != null && f_25513_.m_6084_() && f_25512_.m_20280_(f_25513_) <= f_25514_ * f_25514_ && lookTime > 0;
    }

    @Override
    public void m_8056_() { lookTime = m_183277_(40 + f_25512_.m_217043_().m_188503_(40)); }

    @Override
    public void m_8041_() { f_25513_ = null; }

    @Override
    public void m_8037_() {
        if (f_25513_ == null || !f_25513_.m_6084_()) return;
        double dx = f_25513_.m_20185_() - f_25512_.m_20185_(), dz = f_25513_.m_20189_() - f_25512_.m_20189_();
        double dy = f_25513_.m_20188_() - f_25512_.m_20188_();
        // Yaw and pitch jump straight to the target here; the game hands the point to the look
        // control, which turns the head gradually.
        f_25512_.m_146922_((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
        f_25512_.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
        --lookTime;
    }
}
