// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.registry.SchoolRegistry): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.SchoolType;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

public class SchoolRegistry {
    public static final ResourceKey<Registry<SchoolType>> SCHOOL_REGISTRY_KEY =
            ResourceKey.m_135788_(new ResourceLocation("irons_spellbooks", "schools"));

    /** The registered school with that id, or null. */
    public static SchoolType getSchool(ResourceLocation id) {
        return id == null ? null : RegistryManager.ACTIVE.getRegistry(SCHOOL_REGISTRY_KEY).getValue(id);
    }
}
