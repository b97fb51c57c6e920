/*
 * Defines a mob effect that lowers two attributes while active and, on every 20th unit of
 * remaining duration, deals damage that doubles for entities isMetallic accepts. m_6584_ decides
 * when m_6742_ runs, and m_6742_ relies on the public static isMetallic check.
 */
package cn.lanvovik.magic_food_mod_1785506019.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class AcidErosionEffect extends MobEffect {
    public AcidErosionEffect(MobEffectCategory category, int color) {
        super(category, color);
        // MULTIPLY_TOTAL with -0.05 scales the final f_22284_ value by 0.95, and the next modifier
        // scales f_22281_ by 0.92.
        this.m_19472_(Attributes.f_22284_, "4F8E9B2A-1C3D-5E7F-8A2B-1C3D5E7F9B01", -0.05, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(Attributes.f_22281_, "4F8E9B2A-1C3D-5E7F-8A2B-1C3D5E7F9B02", -0.08, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // True only on positive multiples of 20, e.g. 40 fires and 39 does not.
        return duration > 0 && duration % 20 == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().f_46443_) return;
        float damage = 1.5f + (float) amplifier;
        if (isMetallic(entity)) {
            damage *= 2;
        }
        entity.m_6469_(entity.m_9236_().m_269111_().m_269548_(), damage);
    }

    public static boolean isMetallic(LivingEntity entity) {
        if (entity instanceof IronGolem) return true;
        if (entity instanceof Shulker) return true;
        if (entity instanceof Vex) return true;
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack stack = entity.m_6844_(slot);
            // Matches by substring of the armor material name, so any name containing one of the
            // four words counts, and the first matching piece returns true.
            if (!stack.m_41619_() && stack.m_41720_() instanceof ArmorItem armor) {
                String material = armor.m_40401_().m_6082_();
                if (material.contains("iron") || material.contains("gold") || material.contains("diamond") || material.contains("netherite")) {
                    return true;
                }
            }
        }
        return false;
    }
}
