// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.mobs.SupportMob): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.mobs;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;

/** A mob that casts support spells on an ally (its support target). */
public interface SupportMob {
    @Nullable
    LivingEntity getSupportTarget();

    void setSupportTarget(LivingEntity target);
}
