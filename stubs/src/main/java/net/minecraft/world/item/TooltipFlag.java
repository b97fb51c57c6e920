// Stand-in for Minecraft 1.20.1 (net.minecraft.world.item.TooltipFlag): plain replacement, not the maker's code.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag f_256752_ = () -> false;

    boolean m_7050_();
}
