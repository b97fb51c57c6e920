// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.IronsSpellbooks): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;
import io.redspace.ironsspellbooks.registries.ItemRegistry;
import io.redspace.ironsspellbooks.registries.SoundRegistry;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("irons_spellbooks")
public class IronsSpellbooks {
    /**
     * Registers only sounds, attributes, spells and items; Iron's Spells also registers blocks,
     * entities, effects and other registries here.
     */
    public IronsSpellbooks() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        SoundRegistry.SOUND_EVENTS.register(bus);
        AttributeRegistry.ATTRIBUTES.register(bus);
        SpellRegistry.SPELLS.register(bus);
        ItemRegistry.ITEMS.register(bus);
    }

    /** Server tick of casters (players and spell-casting mobs): cooldowns, mana, cast progress. */
    @Mod.EventBusSubscriber(modid = "irons_spellbooks")
    public static class ServerEvents {
        @SubscribeEvent
        public static void onLivingTick(LivingEvent.LivingTickEvent event) {
            LivingEntity entity = event.getEntity();
            if (entity.m_9236_().f_46443_) return;
            DamageSources.tickKnockback(entity);
            if (entity instanceof Player || entity instanceof AbstractSpellCastingMob) {
                MagicData.getPlayerMagicData(entity).tick(entity);
            }
        }
    }
}
