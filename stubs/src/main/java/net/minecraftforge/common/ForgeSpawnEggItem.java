// Stand-in for Forge 1.20.1 (net.minecraftforge.common.ForgeSpawnEggItem): plain replacement, not the maker's code.
package net.minecraftforge.common;

import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Spawn egg whose type comes from a supplier: used on a block it spawns on top of it, in the air two blocks in front of the player. */
public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;
    private final int backgroundColor;
    private final int highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
        super(props);
        this.typeSupplier = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    public EntityType<?> m_43228_(@Nullable CompoundTag tag) { return typeSupplier.get(); }

    public int m_43211_(int tintIndex) { return tintIndex == 0 ? backgroundColor : highlightColor; }

    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        Vec3 look = player.m_20252_(1.0F);
        Vec3 at = player.m_20182_().m_82549_(new Vec3(look.f_82479_, 0, look.f_82481_).m_82541_().m_82490_(2.0));
        InteractionResult r = spawn(level, player, stack, BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_), false);
        return new InteractionResultHolder<>(r, stack);
    }

    /** Spawns as from an egg (mobs finish their spawn, e.g. their equipment) and uses up one egg unless creative. */
    private InteractionResult spawn(Level level, @Nullable Player player, ItemStack stack, BlockPos pos, boolean onTop) {
        if (!(level instanceof ServerLevel server)) return InteractionResult.SUCCESS;
        if (m_43228_(stack.m_41783_()).m_262496_(server, stack, player, pos, MobSpawnType.SPAWN_EGG, onTop, false) == null)
            return InteractionResult.FAIL;
        if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
