package cn.lanvovik.magic_food_mod_1785506019.event;

import cn.lanvovik.magic_food_mod_1785506019.item.ModItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Uses the MOD bus because tab contents are built during mod loading.
 */
@Mod.EventBusSubscriber(modid = "bigeater_magic", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCreativeTabEvents {

    /**
     * Adds items to two creative tabs. The order of the calls is the order the items appear in
     * each tab.
     */
    @SubscribeEvent
    public static void addToScrollsTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256839_) {
            event.m_246342_(new ItemStack(ModItems.GLUTTON_SPELLBOOK.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_UPGRADE_ORB.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_RUNE.get()));
        }

        // Armour, staff and crown go here. The broken crown, core and both spawn eggs are not
        // added to any tab by this handler.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.m_246342_(new ItemStack(ModItems.GLUTTON_HELMET.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_CHESTPLATE.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_LEGGINGS.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_BOOTS.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_STAFF.get()));
            event.m_246342_(new ItemStack(ModItems.GLUTTON_CROWN.get()));
        }
    }
}
