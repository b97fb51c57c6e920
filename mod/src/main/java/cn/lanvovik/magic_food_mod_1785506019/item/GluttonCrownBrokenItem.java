package cn.lanvovik.magic_food_mod_1785506019.item;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

// A broken crown gives no armor and no attribute bonuses
public class GluttonCrownBrokenItem extends GluttonCrownItem {

    public GluttonCrownBrokenItem(Properties properties) {
        super(properties);
    }

    @Override
    public int m_40404_() {
        return 0;
    }

    @Override
    public float m_40405_() {
        return 0.0F;
    }

    @Override
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Empty for every slot, head included, so the inherited modifiers are dropped along with
        // the crown bonuses.
        return com.google.common.collect.ImmutableMultimap.of();
    }

    @Override
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> getAttributeModifiers(top.theillusivec4.curios.api.SlotContext slotContext, UUID uuid, ItemStack stack) {
        // The curio slot gets nothing either, replacing the parent's crown modifiers.
        return com.google.common.collect.ImmutableMultimap.of();
    }
}
