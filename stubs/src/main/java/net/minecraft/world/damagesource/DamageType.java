// Stand-in for Minecraft 1.20.1 (net.minecraft.world.damagesource.DamageType): plain replacement, not the maker's code.
package net.minecraft.world.damagesource;

/** A kind of damage: its message id, the food exhaustion it causes and a few plain flags. */
public record DamageType(String f_268677_, float f_268462_, boolean isFire, boolean bypassesInvulnerability, boolean bypassesEffects) {
    public DamageType(String msgId, float exhaustion) { this(msgId, exhaustion, false, false, false); }

    public String m_269279_() { return f_268677_; }

    public float m_269254_() { return f_268462_; }
}
