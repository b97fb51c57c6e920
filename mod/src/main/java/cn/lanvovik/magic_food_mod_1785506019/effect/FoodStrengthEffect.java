/*
 * Declares an effect with no tick logic whose constructor attaches three attribute modifiers, for
 * attack (f_22281_), spell power and summon damage. Each takes PERCENT_PER_LEVEL with
 * MULTIPLY_TOTAL, and the name text gains a description suffix.
 */
package cn.lanvovik.magic_food_mod_1785506019.effect;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;

import io.redspace.ironsspellbooks.api.backwards_compat.AttributeHelper;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class FoodStrengthEffect extends MobEffect {
    /**
     * With MULTIPLY_TOTAL, an amount of 0.05 multiplies the attribute by 1.05: 10 becomes 10.5 if
     * no other multiplier applies.
     */
    public static final double PERCENT_PER_LEVEL = 0.05D;

    public FoodStrengthEffect(MobEffectCategory category, int color) {
        super(category, color);
        // Each modifier gets its UUID from its own id, so the three stay distinct, and renaming an
        // id changes the UUID that identifies that modifier.
        m_19472_(
            Attributes.f_22281_,
            AttributeHelper.uuidFromId(MagicFoodMod.id("effect_food_strength_attack")).toString(),
            PERCENT_PER_LEVEL,
            AttributeModifier.Operation.MULTIPLY_TOTAL
        );
        m_19472_(
            AttributeRegistry.SPELL_POWER.get(),
            AttributeHelper.uuidFromId(MagicFoodMod.id("effect_food_strength_spell_power")).toString(),
            PERCENT_PER_LEVEL,
            AttributeModifier.Operation.MULTIPLY_TOTAL
        );
        m_19472_(
            AttributeRegistry.SUMMON_DAMAGE.get(),
            AttributeHelper.uuidFromId(MagicFoodMod.id("effect_food_strength_summon_damage")).toString(),
            PERCENT_PER_LEVEL,
            AttributeModifier.Operation.MULTIPLY_TOTAL
        );
    }

    @Override
    public Component m_19482_() {
        // Appends to m_6881_() of the parent's text a literal separator and a component keyed by
        // m_19481_() plus ".desc".
        return super.m_19482_()
                .m_6881_()
                .m_7220_(Component.m_237113_(" §8- "))
                .m_7220_(Component.m_237115_(m_19481_() + ".desc"));
    }
}
