package cn.lanvovik.magic_food_mod_1785506019.datagen;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * MOD bus because GatherDataEvent is a mod-bus event. Adds the mod's data providers to the
 * generator; a provider not added here writes nothing.
 */
@Mod.EventBusSubscriber(modid = MagicFoodMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();

        // Recipes are server data and item models are client assets, so each runs only when its
        // side is included.
        generator.addProvider(event.includeServer(), new ModRecipeProvider(output));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, existingFileHelper));
    }
}
