// Stand-in for Minecraft 1.20.1 (net.minecraft.world.phys.Vec2): plain replacement, not the maker's code.
package net.minecraft.world.phys;

public class Vec2 {
    public final float f_82470_;
    public final float f_82471_;

    public Vec2(float x, float y) {
        this.f_82470_ = x;
        this.f_82471_ = y;
    }

    public float m_165914_(Vec2 v) {
        float dx = v.f_82470_ - f_82470_, dy = v.f_82471_ - f_82471_;
        return dx * dx + dy * dy;
    }
}
