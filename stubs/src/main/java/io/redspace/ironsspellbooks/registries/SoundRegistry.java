// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.registries.SoundRegistry): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundRegistry {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "irons_spellbooks");

    /**
     * Only these five sounds are registered here, while the mod's own registry holds many more.
     */
    public static final RegistryObject<SoundEvent> NATURE_CAST = sound("cast.generic.nature");
    public static final RegistryObject<SoundEvent> ACID_ORB_CHARGE = sound("spell.acid_orb.charge");
    public static final RegistryObject<SoundEvent> ACID_ORB_CAST = sound("spell.acid_orb.cast");
    public static final RegistryObject<SoundEvent> ACID_ORB_IMPACT = sound("spell.acid_orb.impact");
    public static final RegistryObject<SoundEvent> ROOT_EMERGE = sound("spell.root.emerge");

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("irons_spellbooks", name)));
    }
}
