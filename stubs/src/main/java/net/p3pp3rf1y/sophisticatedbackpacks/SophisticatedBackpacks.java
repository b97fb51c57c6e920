// Stand-in for Sophisticated Backpacks/Core (net.p3pp3rf1y.sophisticatedbackpacks.SophisticatedBackpacks): plain replacement, not the maker's code.
package net.p3pp3rf1y.sophisticatedbackpacks;

import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;

@Mod("sophisticatedbackpacks")
public class SophisticatedBackpacks {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "sophisticatedbackpacks");
    /**
     * Only the basic backpack is registered; the real mod also registers its other tiers and its
     * upgrades.
     */
    public static final RegistryObject<Item> BACKPACK = ITEMS.register("backpack", () -> new BackpackItem(new Item.Properties().m_41487_(1)));

    public SophisticatedBackpacks() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
