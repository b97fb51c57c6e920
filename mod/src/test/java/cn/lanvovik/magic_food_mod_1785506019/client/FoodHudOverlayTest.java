/*
 * Gives the player food 15, saturation 3.7 and a food aura effect with amplifier 2. It then checks
 * that the mod's HUD overlay is registered exactly once, directly after the vanilla food bar.
 * Finally it draws a full frame and compares the text lines the overlay records.
 */
package cn.lanvovik.magic_food_mod_1785506019.client;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.TestHost;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEffects;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.GuiOverlayManager;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import org.junit.jupiter.api.Test;

/** J25: the HUD overlay shows food and saturation over 20 + FOOD_AURA amplifier. */
class FoodHudOverlayTest {
    @Test
    void hudShowsFoodAndSaturationOverAuraCap() {
        TestHost host = new TestHost();
        host.player.m_36324_().m_38705_(15);
        host.player.m_36324_().m_38717_(3.7f);
        host.player.m_7292_(new MobEffectInstance(ModEffects.FOOD_AURA.get(), 200, 2));

        List<NamedGuiOverlay> overlays = GuiOverlayManager.getOverlays();
        // Collects the list positions of entries with the mod's overlay id, so the next checks can
        // test both how many there are and where the overlay sits.
        List<Integer> ours = java.util.stream.IntStream.range(0, overlays.size())
                .filter(i -> overlays.get(i).id().equals(MagicFoodMod.id("food_saturation_hud"))).boxed().toList();
        assertEquals(1, ours.size());
        // The entry just before the mod's overlay must be the vanilla food bar, so the mod's
        // overlay is drawn right after it.
        assertEquals(VanillaGuiOverlay.FOOD_LEVEL.id(), overlays.get(ours.get(0) - 1).id());

        // a frame as the game draws it: every overlay in order
        GuiGraphics graphics = new GuiGraphics();
        // Each overlay renders in list order onto one shared GuiGraphics, with partial tick 0 and
        // a 427 by 240 screen. The texts it records are then compared.
        overlays.forEach(o -> o.overlay().render(new ForgeGui(), graphics, 0, 427, 240));
        // cap 20 + amplifier 2 = 22; saturation (int) 3.7 = 3
        assertEquals(List.of("饱食度 15/22", "饱和度 3/22"), graphics.texts);
    }
}
