// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.NeutralWizard): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/** A spell-casting mob that only fights what it is angry at (its current target or its anger target). */
public abstract class NeutralWizard extends AbstractSpellCastingMob implements NeutralMob {
    @Nullable
    private UUID angerTarget;

    protected NeutralWizard(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public boolean isHostileTowards(LivingEntity entity) {
        return entity == m_5448_() || entity.m_20148_().equals(angerTarget);
    }

}
