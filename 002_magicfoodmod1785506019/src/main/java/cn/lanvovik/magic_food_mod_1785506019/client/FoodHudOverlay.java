package cn.lanvovik.magic_food_mod_1785506019.client;

import cn.lanvovik.magic_food_mod_1785506019.registry.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodData;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bigeater_magic", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class FoodHudOverlay {
    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // 在原版饥饿条上方显示饱食度与饱和度，上限随 FOOD_AURA 效果等级增加
        event.registerAbove(VanillaGuiOverlay.FOOD_LEVEL.id(), "food_saturation_hud", (gui, graphics, partialTick, screenWidth, screenHeight) -> {
            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;
            if (player == null) return;

            FoodData data = player.m_36324_();
            int food = data.m_38702_();
            // Saturation is a float and the cast truncates it for display, so 4.9 shows as 4.
            int saturation = (int)data.m_38722_();

            // 基础上限 20（此处仅显示，不改动原版数值）
            int baseHearts = 20;
            // 读取 FOOD_AURA 效果的等级
            var inst = player.m_21124_(ModEffects.FOOD_AURA.get());
            if (inst != null) {
                // Adds the effect instance's amplifier to the cap. Only the displayed number
                // changes; the real food values are not touched.
                baseHearts += inst.m_19564_();
            }

            Font font = mc.f_91062_;
            // Text starts 91 px right of the screen centre and 49 px above the bottom edge, and
            // the second line sits 10 px lower.
            int x = screenWidth / 2 + 91;
            int y = screenHeight - 49;
            int color = 0xFFE8A33D;
            graphics.m_280430_(font, Component.m_237113_("饱食度 " + food + "/" + baseHearts), x, y, color);
            graphics.m_280430_(font, Component.m_237113_("饱和度 " + saturation + "/" + baseHearts), x, y + 10, color);
        });
    }
}
