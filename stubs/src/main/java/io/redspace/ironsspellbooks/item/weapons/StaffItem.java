// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.item.weapons.StaffItem): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.item.weapons;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;

/** A staff: in the main hand it gives its tier's attack damage and speed and its extra attributes. */
public class StaffItem extends Item {
    private static final UUID ATTACK_DAMAGE_ID = UUID.fromString("6f3c2a9e-1b7d-4e55-8c0a-2d9f4b7e1a01");
    private static final UUID ATTACK_SPEED_ID = UUID.fromString("6f3c2a9e-1b7d-4e55-8c0a-2d9f4b7e1a02");
    private static final UUID STAFF_ID = UUID.fromString("6f3c2a9e-1b7d-4e55-8c0a-2d9f4b7e1a03");
    private final StaffTier tier;
    private Multimap<Attribute, AttributeModifier> modifiers;

    public StaffItem(Item.Properties properties, StaffTier tier) {
        super(properties);
        this.tier = tier;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != EquipmentSlot.MAINHAND) return super.m_7167_(slot);
        if (modifiers == null) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.put(Attributes.f_22281_, new AttributeModifier(ATTACK_DAMAGE_ID, "Weapon modifier", tier.getAttackDamageBonus(), AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(ATTACK_SPEED_ID, "Weapon modifier", tier.getSpeed(), AttributeModifier.Operation.ADDITION));
            for (AttributeContainer container : tier.getAdditionalAttributes()) {
                builder.put(container.attribute().get(), container.createModifier(STAFF_ID, "Staff modifier"));
            }
            modifiers = builder.build();
        }
        return modifiers;
    }
}
