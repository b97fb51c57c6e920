/*
 * Defines a mob effect with no tick behaviour whose only work is one modifier that scales the
 * final f_22281_ value by 0.7 (MULTIPLY_TOTAL with -0.3).
 */
package cn.lanvovik.magic_food_mod_1785506019.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class BitterSweetEffect extends MobEffect {
    public BitterSweetEffect(MobEffectCategory category, int color) {
        super(category, color);
        this.m_19472_(Attributes.f_22281_, "4F8E9B2A-1C3D-5E7F-8A2B-1C3D5E7F9B05", -0.3, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }
}
