// Stand-in for Forge 1.20.1 (net.minecraftforge.client.extensions.common.IClientItemExtensions): plain replacement, not the maker's code.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Client hooks an item gives through Item.initializeClient. */
public interface IClientItemExtensions {
    /** The model to draw the worn armour with; by default the vanilla one passed in. */
    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
        return original;
    }
}
