/*
 * Defines a mob effect that scales the final f_22279_ value by 0.4 and subtracts 0.5 from
 * CAST_TIME_REDUCTION. On every 10th unit of duration, and only when the level's f_46443_ flag is
 * unset, it adds an f_19597_ effect to entities for which m_6060_ is true.
 */
package cn.lanvovik.magic_food_mod_1785506019.effect;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SugarFrostEffect extends MobEffect {
    public SugarFrostEffect(MobEffectCategory category, int color) {
        super(category, color);
        this.m_19472_(Attributes.f_22279_, "4F8E9B2A-1C3D-5E7F-8A2B-1C3D5E7F9B03", -0.6, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(AttributeRegistry.CAST_TIME_REDUCTION.get(), "4F8E9B2A-1C3D-5E7F-8A2B-1C3D5E7F9B04", -0.5, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration > 0 && duration % 10 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().f_46443_) return;
        if (entity.m_6060_()) {
            // This 40-tick instance at amplifier 254 is refreshed every 10 ticks, so it stays
            // without gaps as long as m_6060_ holds.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 254));
        }
    }
}
