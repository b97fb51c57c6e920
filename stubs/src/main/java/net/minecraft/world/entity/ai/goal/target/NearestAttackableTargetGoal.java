// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal): plain replacement, not the maker's code.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Every randomInterval ticks (on average) targets the nearest attackable entity of the class within follow range. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    @Nullable
    protected LivingEntity f_26050_;
    @Nullable
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, 10, mustSee, false, null); }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee, mustReach);
        this.f_26048_ = targetType;
        this.f_26049_ = m_186073_(randomInterval);
        this.selector = selector;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0) return false;
        m_26073_();
        return f_26050_ != null;
    }

    protected void m_26073_() {
        double range = m_7623_();
        f_26050_ = null;
        double best = Double.MAX_VALUE;
        // Players are found through this box like any class, and distance is taken from the mob's
        // feet; the game finds players through the level's player list and measures from the mob's
        // eye height.
        for (T e : f_26135_.m_9236_().m_6443_(f_26048_, f_26135_.m_20191_().m_82377_(range, 4.0, range), e -> true)) {
            if (!m_26150_(e) || (selector != null && !selector.test(e))) continue;
            double d = f_26135_.m_20280_(e);
            if (d <= range * range && d < best) { best = d; f_26050_ = e; }
        }
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26050_);
        f_26137_ = f_26050_;
    }

    private static int m_186073_(int interval) { return (interval + 1) / 2; }
}
