/*
 * Registers the spell orb's model layer definition on the client mod bus, so the game can build
 * the orb's model from it.
 */
package cn.lanvovik.magic_food_mod_1785506019.client;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.entity.SpellOrbRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 负责注册 SpellOrb 的模型层。
 */
@Mod.EventBusSubscriber(modid = MagicFoodMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class SpellOrbModelLayer {
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions e) {
        // Pairs the renderer's layer location with its body-layer factory.
        e.registerLayerDefinition(SpellOrbRenderer.MODEL_LAYER_LOCATION, SpellOrbRenderer::createBodyLayer);
    }
}
