// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.registry.SpellRegistry): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryManager;

public class SpellRegistry {
    public static final ResourceKey<Registry<AbstractSpell>> SPELL_REGISTRY_KEY =
            ResourceKey.m_135788_(new ResourceLocation("irons_spellbooks", "spells"));
    public static final DeferredRegister<AbstractSpell> SPELLS = DeferredRegister.create(SPELL_REGISTRY_KEY, "irons_spellbooks");
    private static final AbstractSpell NONE = new NoneSpell();

    static {
        SPELLS.register("none", () -> NONE);
    }

    /** The "no spell" value, returned where no spell applies. */
    public static AbstractSpell none() {
        return NONE;
    }

    public static AbstractSpell getSpell(ResourceLocation id) {
        AbstractSpell spell = RegistryManager.ACTIVE.getRegistry(SPELL_REGISTRY_KEY).getValue(id);
        return spell == null ? NONE : spell;
    }

    private static final class NoneSpell extends AbstractSpell {
        private final DefaultConfig config = new DefaultConfig().build();

        @Override public ResourceLocation getSpellResource() { return new ResourceLocation("irons_spellbooks", "none"); }

        @Override public DefaultConfig getDefaultConfig() { return config; }

        @Override public CastType getCastType() { return CastType.INSTANT; }
    }
}
