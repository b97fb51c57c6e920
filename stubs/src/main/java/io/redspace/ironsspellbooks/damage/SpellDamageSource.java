// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.damage.SpellDamageSource): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.damage;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import javax.annotation.Nullable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

/** Damage dealt by a spell; its type is named by the spell's school damage type (e.g. "nature_magic"). */
public class SpellDamageSource extends DamageSource {
    private final AbstractSpell spell;

    private SpellDamageSource(DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity, AbstractSpell spell) {
        super(type, directEntity, causingEntity);
        this.spell = spell;
    }

    public static SpellDamageSource source(@Nullable Entity directEntity, @Nullable Entity causingEntity, AbstractSpell spell) {
        SchoolType school = spell.getSchoolType();
        String msgId = school == null ? "magic" : school.getDamageType().m_135782_().m_135815_();
        return new SpellDamageSource(new DamageType(msgId, 0.0F), directEntity, causingEntity, spell);
    }

    public AbstractSpell spell() {
        return spell;
    }
}
