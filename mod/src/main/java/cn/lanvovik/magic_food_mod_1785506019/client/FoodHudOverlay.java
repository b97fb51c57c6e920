package cn.lanvovik.magic_food_mod_1785506019.client;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodData;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MagicFoodMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FoodHudOverlay {

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // 在原版饥饿条上方显示饱食度与饱和度，上限随 FOOD_AURA 效果等级增加
        // Registered above the food bar overlay, so these lines are drawn after it.
        event.registerAbove(VanillaGuiOverlay.FOOD_LEVEL.id(), "food_saturation_hud", (gui, graphics, partialTick, screenWidth, screenHeight) -> {
            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;
            // Nothing is drawn while the player field is null.
            if (player == null) return;

            FoodData foodData = player.m_36324_();
            int food = foodData.m_38702_();
            // The int cast truncates, so a saturation of 5.8 shows as 5.
            // Saturation is a float and the cast truncates it for display, so 4.9 shows as 4.
            int saturation = (int) foodData.m_38722_();

            // The denominator starts at 20 and grows by the m_19564_ value of the FOOD_AURA effect
            // while it is active, e.g. 4 gives "/24".
            // 基础上限 20（此处仅显示，不改动原版数值）
            int maxAura = 20;
            // 读取 FOOD_AURA 效果的等级
            MobEffectInstance effect = player.m_21124_(ModEffects.FOOD_AURA.get());
            if (effect != null) {
                // Adds the effect instance's amplifier to the cap. Only the displayed number
                // changes; the real food values are not touched.
                maxAura += effect.m_19564_();
            }

            // With a screen width of 427, x = 213 + 91 = 304. The two lines sit 10 pixels apart,
            // starting 49 pixels above the bottom.
            // Text starts 91 px right of the screen centre and 49 px above the bottom edge, and
            // the second line sits 10 px lower.
            int x = screenWidth / 2 + 91;
            int y = screenHeight - 39 - 10;

            Font font = mc.f_91062_;

            String foodText = "饱食度 " + food + "/" + maxAura;
            String satText = "饱和度 " + saturation + "/" + maxAura;

            // The top byte FF makes the text fully opaque.
            int color = 0xFFE8A33D;
            graphics.m_280430_(font, Component.m_237113_(foodText), x, y, color);
            graphics.m_280430_(font, Component.m_237113_(satText), x, y + 10, color);
        });
    }
}
