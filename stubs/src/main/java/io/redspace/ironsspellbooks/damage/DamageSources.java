// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.damage.DamageSources): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.damage;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.api.util.Utils;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class DamageSources {
    private static final UUID IGNORE_KNOCKBACK = UUID.fromString("5b1e0c3a-7d2f-4c8e-9a41-0f3b6d2e8c11");
    private static final Set<LivingEntity> KNOCKBACK_IGNORED = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Hurts the target. A living target takes the amount times (2 - resist), resist being its ISS spell
     * resist times the spell school's resist attribute (1.0 each by default, so the amount is unchanged).
     */
    public static boolean applyDamage(Entity target, float baseAmount, DamageSource source) {
        float amount = baseAmount;
        if (target instanceof LivingEntity living) {
            SchoolType school = source instanceof SpellDamageSource spellSource ? spellSource.spell().getSchoolType() : null;
            double resist = school != null ? school.getResistanceFor(living)
                    : Utils.getAttributeValue(living, AttributeRegistry.SPELL_RESIST.get(), 1.0);
            amount *= (float) (2.0 - Math.min(1.75, resist));
        }
        return target.m_6469_(source, amount);
    }

    /** The target's next knockback is cancelled: full knockback resistance until its next tick. */
    public static void ignoreNextKnockback(LivingEntity target) {
        AttributeInstance resistance = target.m_21051_(Attributes.f_22278_);
        if (resistance != null && resistance.m_22111_(IGNORE_KNOCKBACK) == null) {
            resistance.m_22118_(new AttributeModifier(IGNORE_KNOCKBACK, "Ignore next knockback", 1.0, AttributeModifier.Operation.ADDITION));
            KNOCKBACK_IGNORED.add(target);
        }
    }

    /** Called at the start of each living tick: ends the knockback immunity set by ignoreNextKnockback. */
    public static void tickKnockback(LivingEntity entity) {
        if (KNOCKBACK_IGNORED.remove(entity)) {
            AttributeInstance resistance = entity.m_21051_(Attributes.f_22278_);
            if (resistance != null) resistance.m_22120_(IGNORE_KNOCKBACK);
        }
    }
}
