// Stand-in for Minecraft 1.20.1 (net.minecraft.world.item.CreativeModeTabs): plain replacement, not the maker's code.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.RegistryManager;

/** The vanilla tabs the mod fills, registered as minecraft:<name> in the creative_mode_tab registry. */
public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256797_ = register("combat", "itemGroup.combat");
    public static final ResourceKey<CreativeModeTab> f_256839_ = register("food_and_drinks", "itemGroup.foodAndDrink");

    private static ResourceKey<CreativeModeTab> register(String name, String title) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        RegistryManager.ACTIVE.getRegistry(Registries.f_279569_)
                .register(id, CreativeModeTab.builder().m_257941_(Component.m_237115_(title)).m_257652_());
        return ResourceKey.m_135785_(Registries.f_279569_, id);
    }
}
