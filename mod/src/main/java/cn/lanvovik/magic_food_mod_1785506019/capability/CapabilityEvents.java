/*
 * Attaches a food-data capability to each living entity that is not a player whenever the game
 * fires the attach-capabilities event for a newly created object.
 */
package cn.lanvovik.magic_food_mod_1785506019.capability;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MagicFoodMod.MODID)
public class CapabilityEvents {
    /**
     * A single key used for every attachment, built under the mod's own namespace.
     */
    private static final ResourceLocation FOOD_DATA_KEY = MagicFoodMod.id("food_data");

    @SubscribeEvent
    public static void attachToEntity(AttachCapabilitiesEvent event) {
        // Players are skipped, so any code that reads this capability must cope with it being
        // absent on a player.
        if (event.getObject() instanceof LivingEntity && !(event.getObject() instanceof Player)) {
            event.addCapability(FOOD_DATA_KEY, new EntityFoodDataProvider());
        }
    }
}
