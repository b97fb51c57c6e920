// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.spells.SchoolType): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.util.Utils;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;

/** A school of magic: its id, name, and the attributes that scale its power and resistance. */
public class SchoolType {
    private final ResourceLocation id;
    private final Supplier<Attribute> powerAttribute;
    private final Supplier<Attribute> resistanceAttribute;
    private final ResourceKey<DamageType> damageType;

    public SchoolType(ResourceLocation id, TagKey<Item> focus, Component displayName, Supplier<Attribute> powerAttribute,
                      Supplier<Attribute> resistanceAttribute, Supplier<SoundEvent> defaultCastSound, ResourceKey<DamageType> damageType) {
        this.id = id;
        this.powerAttribute = powerAttribute;
        this.resistanceAttribute = resistanceAttribute;
        this.damageType = damageType;
    }

    public ResourceKey<DamageType> getDamageType() { return damageType; }

    /** The school's power attribute value of the entity (1.0 when it has none). */
    public double getPowerFor(LivingEntity entity) {
        return Utils.getAttributeValue(entity, powerAttribute.get(), 1.0);
    }

    /** ISS spell resist times the school's resist attribute (1.0 each when absent). */
    public double getResistanceFor(LivingEntity entity) {
        return Utils.getAttributeValue(entity, AttributeRegistry.SPELL_RESIST.get(), 1.0)
                * Utils.getAttributeValue(entity, resistanceAttribute.get(), 1.0);
    }
}
