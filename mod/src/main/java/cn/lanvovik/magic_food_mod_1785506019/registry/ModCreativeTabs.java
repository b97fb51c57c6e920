/*
 * Registers one creative tab through RegisterEvent, with a translated title, the glutton crown as
 * its icon, and every ModItems entry as its contents. The tab is registered under
 * MagicFoodMod.id("glutton"), the same id GLUTTON_TAB_KEY names.
 */
package cn.lanvovik.magic_food_mod_1785506019.registry;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.item.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/**
 * 自定义创造模式标签页。将全部物品归入独立的「饱魂」标签页。
 */
@Mod.EventBusSubscriber(modid = "bigeater_magic", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCreativeTabs {

    /**
     * Built from the same id as the registration below; changing one without the other leaves this
     * key naming no tab.
     */
    public static final ResourceKey<CreativeModeTab> GLUTTON_TAB_KEY = ResourceKey.m_135785_(
            Registries.f_279569_, MagicFoodMod.id("glutton"));

    @SubscribeEvent
    public static void registerTabs(RegisterEvent event) {
        // RegisterEvent fires once per registry, so this check keeps the tab out of every other
        // registry's event.
        if (event.getRegistryKey() != Registries.f_279569_) return;

        // The builder runs inside a supplier, and GLUTTON_CROWN.get() sits in a further icon
        // lambda, so neither runs while this method executes.
        event.register(
                Registries.f_279569_,
                MagicFoodMod.id("glutton"),
                () -> CreativeModeTab.builder()
                        .m_257941_(Component.m_237115_("itemGroup.bigeater_magic.glutton"))
                        .m_257737_(() -> new ItemStack(ModItems.GLUTTON_CROWN.get()))
                        .m_257501_((parameters, output) -> {
                            // Items appear in the tab in the order they are added here. Each of
                            // the 20 ModItems entries is listed once; an item added to ModItems
                            // without a line here does not show in this tab.
                            output.m_246326_(ModItems.MAGIC_FOOD.get());
                            output.m_246326_(ModItems.MAGIC_FOOD_GROUP.get());
                            output.m_246326_(ModItems.MAGIC_FOOD_SATURATION.get());
                            output.m_246326_(ModItems.FOOD_STRENGTH.get());
                            output.m_246326_(ModItems.FOOD_AURA.get());
                            output.m_246326_(ModItems.BIG_APPLE.get());
                            output.m_246326_(ModItems.CHUNBULAO.get());
                            output.m_246326_(ModItems.GLUTTON_SPELLBOOK.get());
                            output.m_246326_(ModItems.GLUTTON_STAFF.get());
                            output.m_246326_(ModItems.GLUTTON_HELMET.get());
                            output.m_246326_(ModItems.GLUTTON_CHESTPLATE.get());
                            output.m_246326_(ModItems.GLUTTON_LEGGINGS.get());
                            output.m_246326_(ModItems.GLUTTON_BOOTS.get());
                            output.m_246326_(ModItems.GLUTTON_CROWN.get());
                            output.m_246326_(ModItems.GLUTTON_CROWN_BROKEN.get());
                            output.m_246326_(ModItems.GLUTTON_CORE.get());
                            output.m_246326_(ModItems.GLUTTON_UPGRADE_ORB.get());
                            output.m_246326_(ModItems.GLUTTON_RUNE.get());
                            output.m_246326_(ModItems.GLUTTON_KING_SPAWN_EGG.get());
                            output.m_246326_(ModItems.GLUTTON_TYRANT_SPAWN_EGG.get());
                        })
                        .m_257652_()
        );
    }
}
