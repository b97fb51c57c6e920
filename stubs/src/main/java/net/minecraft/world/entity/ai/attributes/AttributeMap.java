// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.ai.attributes.AttributeMap): plain replacement, not the maker's code.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        // The dirty callback does nothing here; the game's records changed syncable attributes to
        // send to clients.
        return attributes.computeIfAbsent(attribute, a -> supplier.m_22250_(i -> {}, a));
    }

    public boolean m_22171_(Attribute attribute) { return attributes.get(attribute) != null || supplier.m_22258_(attribute); }

    public double m_22181_(Attribute attribute) {
        AttributeInstance inst = attributes.get(attribute);
        return inst != null ? inst.m_22135_() : supplier.m_22245_(attribute);
    }

    public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.asMap().forEach((attr, mods) -> {
            AttributeInstance inst = attributes.get(attr);
            if (inst != null) mods.forEach(inst::m_22130_);
        });
    }

    public void m_22146_(Multimap<Attribute, AttributeModifier> modifiers) { m_22178_(modifiers); }

    public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attr, mod) -> {
            AttributeInstance inst = m_22146_(attr);
            if (inst != null) { inst.m_22130_(mod); inst.m_22118_(mod); }
        });
    }
}
