// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.ai.attributes.AttributeModifier): plain replacement, not the maker's code.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    public enum Operation {
        ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL;

        public int m_22235_() { return ordinal(); }

        /**
         * An out-of-range id throws ArrayIndexOutOfBoundsException here; the game throws
         * IllegalArgumentException.
         */
        public static Operation m_22236_(int id) { return values()[id]; }
    }

    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id; this.name = name; this.amount = amount; this.operation = operation;
    }

    public UUID m_22209_() { return id; }

    public Operation m_22217_() { return operation; }

    public double m_22218_() { return amount; }

    @Override
    public boolean equals(Object o) { return o instanceof AttributeModifier m && m.id.equals(id); }

    @Override
    public int hashCode() { return id.hashCode(); }

    @Override
    public String toString() { return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + '}'; }
}
