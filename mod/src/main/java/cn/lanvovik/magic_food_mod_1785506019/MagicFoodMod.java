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

/**
 * MODID is also written out as the literal "bigeater_magic" in the ui.bigeater_magic.* translation
 * keys, so changing it here alone leaves those out of step. FoodHudOverlay's subscriber annotation
 * uses MagicFoodMod.MODID and follows it.
 */
@Mod(MagicFoodMod.MODID)
public class MagicFoodMod {
    public static final String MODID = "bigeater_magic";

    /**
     * All registries are hooked onto the mod event bus here, during construction.
     * NetworkHandler.register takes no bus.
     */
    public MagicFoodMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // 注册属性
        ModAttributes.register(bus);

        // 注册魔法学派、法术、效果
        ModSchools.register(bus);
        ModSpells.register(bus);
        ModEffects.register(bus);

        // 注册实体（法术投射物等）
        ModEntities.register(bus);

        // 注册物品
        ModItems.register(bus);

        // 注册网络通道
        NetworkHandler.register();
    }

    /**
     * Builds an id in this mod's namespace, for example id("food_data") gives
     * bigeater_magic:food_data.
     * Builds a namespaced location, e.g. id("geo/x") gives "bigeater_magic:geo/x".
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MODID, path);
    }
}
