// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.ai.attributes.AttributeInstance): plain replacement, not the maker's code.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.HashSet;
import java.util.function.Consumer;
import javax.annotation.Nullable;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<UUID> permanent = new HashSet<>();
    private final Consumer<AttributeInstance> onDirty;
    private double baseValue;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.m_22082_();
    }

    public void m_22100_(double value) {
        if (value != baseValue) { baseValue = value; onDirty.accept(this); }
    }

    @Nullable
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        onDirty.accept(this);
    }

    public void m_22125_(AttributeModifier modifier) { m_22118_(modifier); permanent.add(modifier.m_22209_()); }

    public void m_22130_(AttributeModifier modifier) { m_22120_(modifier.m_22209_()); }

    public void m_22120_(UUID id) {
        if (modifiers.remove(id) != null) { permanent.remove(id); onDirty.accept(this); }
    }

    public Collection<AttributeModifier> m_22104_(AttributeModifier.Operation op) {
        List<AttributeModifier> list = new ArrayList<>();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == op) list.add(m);
        return list;
    }

    public double m_22135_() {
        // The value is recomputed on every call; the game caches it until the instance is marked
        // dirty.
        double base = baseValue;
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.ADDITION)) base += m.m_22218_();
        double value = base;
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_BASE)) value += base * m.m_22218_();
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) value *= 1.0 + m.m_22218_();
        return attribute.m_6740_(value);
    }

    public void m_22102_(AttributeInstance other) {
        baseValue = other.baseValue;
        modifiers.clear();
        modifiers.putAll(other.modifiers);
        permanent.clear();
        permanent.addAll(other.permanent);
        onDirty.accept(this);
    }
}
