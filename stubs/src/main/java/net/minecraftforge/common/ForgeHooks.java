// Stand-in for Forge 1.20.1 (net.minecraftforge.common.ForgeHooks): plain replacement, not the maker's code.
package net.minecraftforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryManager;

public class ForgeHooks {
    /** Called by CreativeModeTab.buildContents: runs the tab's own generator into output, then lets every mod
     *  add to the same output through BuildCreativeModeTabContentsEvent. */
    public static void onCreativeModeTabBuildContents(CreativeModeTab tab, CreativeModeTab.DisplayItemsGenerator generator,
            CreativeModeTab.ItemDisplayParameters params, CreativeModeTab.Output output) {
        generator.m_257865_(params, output);
        ResourceLocation name = RegistryManager.ACTIVE.getRegistry(Registries.f_279569_).getKey(tab);
        if (name != null)
            ModLoader.postModBusEvent(new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(Registries.f_279569_, name), output));
    }
}
