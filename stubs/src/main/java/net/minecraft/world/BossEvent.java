// Stand-in for Minecraft 1.20.1 (net.minecraft.world.BossEvent): plain replacement, not the maker's code.
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    /**
     * Only these colours and one overlay exist here, while Minecraft adds pink, blue, green,
     * yellow, white and four notched overlays.
     */
    public enum BossBarColor { RED, PURPLE }

    public enum BossBarOverlay { PROGRESS }

    private final UUID id;
    protected Component f_18840_;
    protected float f_146638_ = 1.0F;
    protected BossBarColor f_18842_;
    protected BossBarOverlay f_18843_;
    protected boolean f_18844_;
    protected boolean f_18845_;

    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id; this.f_18840_ = name; this.f_18842_ = color; this.f_18843_ = overlay;
    }

    public void m_6456_(Component name) { f_18840_ = name; }

    public void m_142711_(float progress) { f_146638_ = progress; }

    public void m_6451_(BossBarColor color) { f_18842_ = color; }

    public BossEvent m_7003_(boolean darken) { f_18844_ = darken; return this; }

    public BossEvent m_7006_(boolean music) { f_18845_ = music; return this; }

}
