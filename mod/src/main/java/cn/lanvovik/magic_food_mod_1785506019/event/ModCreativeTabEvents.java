package cn.lanvovik.magic_food_mod_1785506019.event;

import cn.lanvovik.magic_food_mod_1785506019.item.MagicFoodItem;
import cn.lanvovik.magic_food_mod_1785506019.item.ModItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

/**
 * MOD bus because BuildCreativeModeTabContentsEvent is a mod-bus event. Registered on the Forge
 * bus, it would never be called.
 * Uses the MOD bus because tab contents are built during mod loading.
 */
@Mod.EventBusSubscriber(modid = "bigeater_magic", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCreativeTabEvents {

    /**
     * Adds items to two creative tabs. The order of the calls is the order the items appear in
     * each tab.
     */
    @SubscribeEvent
    public static void addToVanillaTabs(BuildCreativeModeTabContentsEvent event) {
        // Only these two tabs get items, and they appear in the tab in the order they are added
        // here.
        if (event.getTabKey() == CreativeModeTabs.f_256839_) {
            // Seven foods at five levels each give 35 stacks, followed by four single items, for
            // 39 in all.
            addAllLevels(event, ModItems.MAGIC_FOOD);
            addAllLevels(event, ModItems.MAGIC_FOOD_GROUP);
            addAllLevels(event, ModItems.MAGIC_FOOD_SATURATION);
            addAllLevels(event, ModItems.FOOD_STRENGTH);
            addAllLevels(event, ModItems.FOOD_AURA);
            addAllLevels(event, ModItems.BIG_APPLE);
            addAllLevels(event, ModItems.CHUNBULAO);

            event.m_246342_(new ItemStack(ModItems.GLUTTON_SPELLBOOK.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_UPGRADE_ORB.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_RUNE.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_CORE.get()));
        }
        else if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            // One plain stack each for the nine equipment items and spawn eggs.
            // Armour, staff and crown go here, followed by the broken crown and both spawn eggs.
            // The core is added to the first tab above.
            event.m_246342_(new ItemStack(ModItems.GLUTTON_HELMET.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_CHESTPLATE.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_LEGGINGS.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_BOOTS.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_STAFF.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_CROWN.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_CROWN_BROKEN.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_KING_SPAWN_EGG.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_TYRANT_SPAWN_EGG.get()));
        }
    }

    // Adds one stack per spell level (1 to 5)
    private static void addAllLevels(BuildCreativeModeTabContentsEvent event, RegistryObject<?> itemObject) {
        for (int level = 1; level <= 5; level++) {
            // A new stack is made for each level because each one carries its own spell level.
            ItemStack stack = new ItemStack((ItemLike) itemObject.get());
            MagicFoodItem.setSpellLevel(stack, level);
            event.m_246342_(stack);
        }
    }
}
