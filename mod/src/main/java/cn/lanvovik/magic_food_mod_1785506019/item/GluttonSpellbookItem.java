/*
 * A spellbook item with ten spell slots that also carries a glutton spell power bonus and a max
 * mana bonus, both handed to the SpellBook base class in the constructor.
 */
package cn.lanvovik.magic_food_mod_1785506019.item;

import cn.lanvovik.magic_food_mod_1785506019.registry.ModAttributes;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.item.SpellBook;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;

import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class GluttonSpellbookItem extends SpellBook {
    
    public static final int SPELL_SLOTS = 10;
    
    public GluttonSpellbookItem(Properties properties) {
        super(SPELL_SLOTS, properties);
        
        // A 0.1 MULTIPLY_BASE adds a tenth of the base glutton spell power, so a base of 1.0
        // becomes 1.1; the 200 is a flat max mana addition.
        withSpellbookAttributes(
            new AttributeContainer(ModAttributes.GLUTTON_SPELL_POWER, 
                0.1, AttributeModifier.Operation.MULTIPLY_BASE),
            new AttributeContainer(AttributeRegistry.MAX_MANA, 
                200, AttributeModifier.Operation.ADDITION)
        );
    }
}
