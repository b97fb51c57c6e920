/*
 * Broken variant of the crown: it keeps the rendering, animation and curio behaviour of
 * GluttonCrownItem, but overrides both numeric getters to zero and both modifier maps to empty.
 */
package cn.lanvovik.magic_food_mod_1785506019.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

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
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Returns an empty map instead of calling super, so for every slot both the crown bonuses
        // and any entries the base class would add are dropped.
        return ImmutableMultimap.of();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        return ImmutableMultimap.of();
    }
}
