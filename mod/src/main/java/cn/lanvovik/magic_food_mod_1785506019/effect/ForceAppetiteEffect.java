/*
 * Lowers three attributes through fixed-UUID modifiers. Every 20 ticks, when the level's f_46443_
 * flag is false, it also checks an entity that is using an item whose m_41472_() is true, applies
 * MobEffects.f_19604_ to it for 60 ticks and deals 1 + amplifier damage.
 */
package cn.lanvovik.magic_food_mod_1785506019.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ForceAppetiteEffect extends MobEffect {
    public ForceAppetiteEffect(MobEffectCategory category, int color) {
        super(category, color);
        // The three UUID strings differ only in their last digit and must stay unique per
        // modifier; the first two subtract flat amounts, while the third scales the total by 0.92.
        m_19472_(Attributes.f_22284_, "9E2A1B3C-4D5E-4F60-8A7B-6C5D4E3F2A10", -2.0D, AttributeModifier.Operation.ADDITION);
        m_19472_(Attributes.f_22281_, "9E2A1B3C-4D5E-4F60-8A7B-6C5D4E3F2A11", -1.5D, AttributeModifier.Operation.ADDITION);
        m_19472_(Attributes.f_22279_, "9E2A1B3C-4D5E-4F60-8A7B-6C5D4E3F2A12", -0.08D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Fires on positive durations divisible by 20: 100 fires, 110 does not.
        return duration > 0 && duration % 20 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().f_46443_) {
            return;
        }

        if (entity.m_6117_() && entity.m_21211_().m_41720_().m_41472_()) {
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 60, 0));
            // Damage grows with the amplifier: amplifier 0 deals 1.0 and amplifier 2 deals 3.0.
            entity.m_6469_(entity.m_9236_().m_269111_().m_269548_(), 1.0F + amplifier);
        }
    }
}
