// Stand-in for Minecraft 1.20.1 (net.minecraft.world.damagesource.DamageSource): plain replacement, not the maker's code.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType type;
    @Nullable
    private final Entity causingEntity;
    @Nullable
    private final Entity directEntity;

    public DamageSource(DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity;
    }

    public DamageSource(DamageType type, @Nullable Entity entity) { this(type, entity, entity); }

    public DamageSource(DamageType type) { this(type, null, null); }

    public String m_19385_() { return type.m_269279_(); }

    public float m_19377_() { return type.m_269254_(); }

    @Nullable
    public Entity m_7639_() { return causingEntity; }

    /**
     * These three checks read fixed flags of the type here, while Minecraft tests damage type tags
     * instead.
     */
    public boolean isFire() { return type.isFire(); }

    public boolean bypassesInvulnerability() { return type.bypassesInvulnerability(); }

    public boolean bypassesEffects() { return type.bypassesEffects(); }

    @Override
    public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
