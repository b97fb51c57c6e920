// Stand-in for Minecraft 1.20.1 (net.minecraft.world.phys.shapes.VoxelShape): plain replacement, not the maker's code.
package net.minecraft.world.phys.shapes;

import javax.annotation.Nullable;
import net.minecraft.world.phys.AABB;

/** A block's shape as one box in block coordinates, or nothing. */
public class VoxelShape {
    @Nullable private final AABB box;

    VoxelShape(@Nullable AABB box) {
        this.box = box;
    }

    public boolean m_83281_() { return box == null; }
}
