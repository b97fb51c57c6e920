// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.mobs.goals.HomeOwner): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

/** A mob with a home position, saved as HomeX/HomeY/HomeZ. */
public interface HomeOwner {
    @Nullable
    BlockPos getHome();

    void setHome(BlockPos pos);

    default void serializeHome(LivingEntity entity, CompoundTag tag) {
        BlockPos home = getHome();
        if (home != null) {
            tag.m_128405_("HomeX", home.m_123341_());
            tag.m_128405_("HomeY", home.m_123342_());
            tag.m_128405_("HomeZ", home.m_123343_());
        }
    }

    default void deserializeHome(LivingEntity entity, CompoundTag tag) {
        if (tag.m_128441_("HomeX")) {
            setHome(new BlockPos(tag.m_128451_("HomeX"), tag.m_128451_("HomeY"), tag.m_128451_("HomeZ")));
        }
    }
}
