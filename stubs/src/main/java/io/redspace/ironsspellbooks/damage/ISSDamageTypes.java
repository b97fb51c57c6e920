// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.damage.ISSDamageTypes): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.damage;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class ISSDamageTypes {
    private static final ResourceKey<Registry<DamageType>> DAMAGE_TYPE = ResourceKey.m_135788_(new ResourceLocation("minecraft", "damage_type"));
    public static final ResourceKey<DamageType> NATURE_MAGIC = ResourceKey.m_135785_(DAMAGE_TYPE, new ResourceLocation("irons_spellbooks", "nature_magic"));
}
