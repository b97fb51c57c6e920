// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.item.SpellBook): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;
import java.util.List;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/** A spellbook: its attribute bonuses apply when held in the main hand or worn in a curio slot. */
public class SpellBook extends Item implements ICurioItem {
    private static final UUID MAINHAND_ID = UUID.fromString("4a9c1e70-2f3b-4d8a-b6e5-7c0d9f1a3b21");
    private List<AttributeContainer> attributes = List.of();

    /**
     * spellSlots is ignored here; in the library's SpellBook it sets how many spells the book can
     * hold.
     */
    public SpellBook(int spellSlots, Item.Properties properties) {
        super(properties);
    }

    public SpellBook withSpellbookAttributes(AttributeContainer... attributes) {
        this.attributes = List.of(attributes);
        return this;
    }

    private Multimap<Attribute, AttributeModifier> modifiers(UUID id) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        for (AttributeContainer container : attributes) {
            builder.put(container.attribute().get(), container.createModifier(id, "Spellbook modifier"));
        }
        return builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? modifiers(MAINHAND_ID) : super.m_7167_(slot);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        return modifiers(uuid);
    }
}
