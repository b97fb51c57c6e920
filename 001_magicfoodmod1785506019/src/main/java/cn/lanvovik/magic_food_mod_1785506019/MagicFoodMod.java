package cn.lanvovik.magic_food_mod_1785506019;

import cn.lanvovik.magic_food_mod_1785506019.item.ModItems;
import cn.lanvovik.magic_food_mod_1785506019.network.NetworkHandler;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModAttributes;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEffects;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSchools;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(MagicFoodMod.MODID)
public class MagicFoodMod {
    public static final String MODID = "magic_food_mod_1785506019";

    /**
     * All registries are hooked onto the mod event bus here, during construction.
     * NetworkHandler.register takes no bus.
     */
    public MagicFoodMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModAttributes.register(modBus);
        ModSchools.register(modBus);
        ModSpells.register(modBus);
        ModEffects.register(modBus);
        ModEntities.register(modBus);
        ModItems.register(modBus);
        NetworkHandler.register();
    }

    /**
     * Builds a namespaced location, e.g. id("geo/x") gives "magic_food_mod_1785506019:geo/x".
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MODID, path);
    }
}
