// Stand-in for Minecraft 1.20.1 (net.minecraft.world.level.block.state.BlockState): plain replacement, not the maker's code.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block state of the flat stand-in world: either air or a solid full block. */
public class BlockState {
    public static final BlockState AIR = new BlockState(false);
    public static final BlockState SOLID = new BlockState(true);
    private final boolean solid;

    private BlockState(boolean solid) { this.solid = solid; }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return solid ? Shapes.m_83144_() : Shapes.m_83040_(); }
}
