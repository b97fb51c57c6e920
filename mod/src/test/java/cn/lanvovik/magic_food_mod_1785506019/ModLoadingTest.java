/*
 * Checks that loading the mod through one TestHost puts its attributes, school, spells, effects,
 * entities, items, creative tab entries and network channel in place, in exact numbers. Each count
 * uses the two helpers below, which keep only entries in the mod's namespace. Vanilla entries and
 * those of other mods therefore never change the totals. All checks sit in a single test method,
 * so the first failed assertion skips the rest.
 */
package cn.lanvovik.magic_food_mod_1785506019;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.magic_food_mod_1785506019.network.NetworkHandler;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModAttributes;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSchools;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import org.junit.jupiter.api.Test;

/** J1: loading the mod registers everything and fills the tabs. */
class ModLoadingTest {
    /**
     * Counts only keys whose namespace is the mod id, so the expected totals below hold however
     * many other entries the registry has.
     */
    private static long ours(java.util.Set<ResourceLocation> keys) {
        return keys.stream().filter(k -> k.m_135827_().equals(MagicFoodMod.MODID)).count();
    }

    /**
     * Counts the tab's displayed stacks whose item belongs to the mod. Each stack counts
     * separately, so one item shown several times adds several to the total.
     */
    private static long ourStacks(CreativeModeTab tab) {
        return tab.getDisplayItems().stream().map(ItemStack::m_41720_)
                .filter(i -> MagicFoodMod.MODID.equals(ForgeRegistries.ITEMS.getKey(i).m_135827_())).count();
    }

    @Test
    void loadingRegistersEverything() {
        // Building the host runs the mod loader, which is what fills every registry checked below.
        TestHost host = new TestHost();

        // both school attributes on every type with default attributes, the player included
        assertTrue(DefaultAttributes.getTypes().contains(EntityType.f_20532_));
        for (EntityType<?> type : DefaultAttributes.getTypes()) {
            // The raw cast lets the wildcard entity type be passed to the default-attribute
            // lookup.
            var supplier = DefaultAttributes.m_22297_((EntityType) type);
            assertTrue(supplier.m_22258_(ModAttributes.GLUTTON_SPELL_POWER.get()), type + " spell power");
            assertTrue(supplier.m_22258_(ModAttributes.GLUTTON_MAGIC_RESIST.get()), type + " magic resist");
        }
        // Checks the live player instance as well as the default supplier, so the attribute is
        // present on a spawned player too.
        assertNotNull(host.player.m_21051_(ModAttributes.GLUTTON_SPELL_POWER.get()));
        assertEquals(ModAttributes.GLUTTON_MAGIC_RESIST.get(),
                ForgeRegistries.ATTRIBUTES.getValue(MagicFoodMod.id("glutton_magic_resist")));

        assertSame(ModSchools.GLUTTON.get(), SchoolRegistry.getSchool(MagicFoodMod.id("glutton")));
        // Spells sit in the spellbook library's own registry, so it is read through
        // RegistryManager rather than ForgeRegistries.
        assertEquals(17, ours(RegistryManager.ACTIVE.getRegistry(SpellRegistry.SPELL_REGISTRY_KEY).getKeys()));
        assertEquals(8, ours(ForgeRegistries.MOB_EFFECTS.getKeys()));
        assertEquals(7, ours(ForgeRegistries.ENTITY_TYPES.getKeys()));
        assertEquals(20, ours(ForgeRegistries.ITEMS.getKeys()));
        // Only these three mob types must have default attributes. A failure names the type by its
        // registry id.
        for (var boss : java.util.List.of(ModEntities.GLUTTON_KING, ModEntities.GLUTTON_TYRANT, ModEntities.CHUNBULAO))
            assertTrue(DefaultAttributes.m_22301_(boss.get()), boss.getId() + " default attributes");

        // The tabs are looked up by id. The two vanilla tabs use the minecraft namespace, while
        // the mod's own tab uses the mod id.
        ForgeRegistry<CreativeModeTab> tabs = RegistryManager.ACTIVE.getRegistry(Registries.f_279569_);
        // own tab lists every item once; food tab: 7 foods x 5 levels + 4 = 39; combat tab: 9
        assertEquals(20, ourStacks(tabs.getValue(MagicFoodMod.id("glutton"))));
        assertEquals(39, ourStacks(tabs.getValue(new ResourceLocation("minecraft", "food_and_drinks"))));
        assertEquals(9, ourStacks(tabs.getValue(new ResourceLocation("minecraft", "combat"))));

        // The channel name must be the mod id with path main, and the channel must report exactly
        // two messages.
        assertEquals(MagicFoodMod.id("main"), NetworkHandler.CHANNEL.channelName());
        assertEquals(2, NetworkHandler.CHANNEL.messageCount());
    }
}
