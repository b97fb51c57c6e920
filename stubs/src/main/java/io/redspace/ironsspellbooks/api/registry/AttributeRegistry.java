// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.registry.AttributeRegistry): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.attribute.MagicPercentAttribute;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class AttributeRegistry {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.f_256728_, "irons_spellbooks");

    public static final RegistryObject<Attribute> MAX_MANA = ATTRIBUTES.register("max_mana",
            () -> new RangedAttribute("attribute.irons_spellbooks.max_mana", 100.0, 0.0, 1000000.0).m_22084_(true));
    /**
     * This stub registers only max mana and these five percent attributes; Iron's Spells also
     * registers mana regeneration and per-school spell power and resistance attributes.
     */
    public static final RegistryObject<Attribute> SPELL_POWER = percent("spell_power");
    public static final RegistryObject<Attribute> SPELL_RESIST = percent("spell_resist");
    public static final RegistryObject<Attribute> COOLDOWN_REDUCTION = percent("cooldown_reduction");
    public static final RegistryObject<Attribute> CAST_TIME_REDUCTION = percent("cast_time_reduction");
    public static final RegistryObject<Attribute> SUMMON_DAMAGE = percent("summon_damage");

    private static RegistryObject<Attribute> percent(String name) {
        return ATTRIBUTES.register(name,
                () -> new MagicPercentAttribute("attribute.irons_spellbooks." + name, 1.0, -100.0, 100.0).m_22084_(true));
    }

    /** Every living entity type gets the spellbook attributes. */
    @Mod.EventBusSubscriber(modid = "irons_spellbooks", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Events {
        @SubscribeEvent
        public static void modifyEntityAttributes(EntityAttributeModificationEvent event) {
            event.getTypes().forEach(type -> ATTRIBUTES.getEntries().forEach(attribute -> event.add(type, attribute.get())));
        }
    }
}
