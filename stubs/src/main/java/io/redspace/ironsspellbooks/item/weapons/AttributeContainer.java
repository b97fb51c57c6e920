// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.item.weapons.AttributeContainer): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.item.weapons;

import java.util.UUID;
import java.util.function.Supplier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/** An attribute bonus; the attribute is looked up only when the modifier is built (after registration). */
public record AttributeContainer(Supplier<Attribute> attribute, double value, AttributeModifier.Operation operation) {
    public AttributeModifier createModifier(UUID id, String name) {
        return new AttributeModifier(id, name, value, operation);
    }
}
