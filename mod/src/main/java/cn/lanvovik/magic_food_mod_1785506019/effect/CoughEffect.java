/*
 * Defines a mob effect whose only work is a flat -0.8 ADDITION to the Iron's Spells
 * CAST_TIME_REDUCTION attribute, which get() resolves when the constructor runs.
 */
package cn.lanvovik.magic_food_mod_1785506019.effect;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class CoughEffect extends MobEffect {
    public CoughEffect(MobEffectCategory category, int color) {
        super(category, color);
        this.m_19472_(AttributeRegistry.CAST_TIME_REDUCTION.get(), "4F8E9B2A-1C3D-5E7F-8A2B-1C3D5E7F9B06", -0.8, AttributeModifier.Operation.ADDITION);
    }
}
