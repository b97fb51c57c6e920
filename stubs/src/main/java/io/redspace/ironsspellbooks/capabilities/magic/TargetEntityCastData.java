// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.ICastData;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/** The target a spell was aimed at: its UUID and its position when targeted. */
public class TargetEntityCastData implements ICastData {
    private final UUID targetUUID;
    private final Vec3 targetPosition;

    public TargetEntityCastData(LivingEntity target) {
        this.targetUUID = target.m_20148_();
        this.targetPosition = target.m_20182_();
    }

    @Nullable
    public LivingEntity getTarget(@Nullable ServerLevel level) {
        return level != null && level.m_8791_(targetUUID) instanceof LivingEntity living ? living : null;
    }

    /** The target's current position, or where it was when targeted if it is gone. */
    public Vec3 getTargetPosition(ServerLevel level) {
        LivingEntity target = getTarget(level);
        return target != null ? target.m_20182_() : targetPosition;
    }
}
