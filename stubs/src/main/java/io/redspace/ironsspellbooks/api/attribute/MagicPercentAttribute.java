// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.attribute.MagicPercentAttribute): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.attribute;

import net.minecraft.world.entity.ai.attributes.RangedAttribute;

/** A ranged attribute shown as a percentage (1.0 = 100%). */
public class MagicPercentAttribute extends RangedAttribute {
    public MagicPercentAttribute(String descriptionId, double defaultValue, double min, double max) {
        super(descriptionId, defaultValue, min, max);
    }
}
