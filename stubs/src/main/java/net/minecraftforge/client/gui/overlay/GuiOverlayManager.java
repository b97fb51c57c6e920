// Stand-in for Forge 1.20.1 (net.minecraftforge.client.gui.overlay.GuiOverlayManager): plain replacement, not the maker's code.
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

/** The HUD overlays in drawing order: the vanilla ones (which draw nothing here), then those registered. */
public final class GuiOverlayManager {
    private static final List<NamedGuiOverlay> OVERLAYS = new ArrayList<>();

    static {
        for (VanillaGuiOverlay vanilla : VanillaGuiOverlay.values())
            OVERLAYS.add(new NamedGuiOverlay(vanilla.id(), (gui, graphics, partialTick, width, height) -> { }));
    }

    public static List<NamedGuiOverlay> getOverlays() {
        return Collections.unmodifiableList(OVERLAYS);
    }

    /** Inserts the overlay right after `other`; a duplicate id or an unknown `other` throws. */
    public static void insertAbove(ResourceLocation other, NamedGuiOverlay overlay) {
        int index = -1;
        for (int i = 0; i < OVERLAYS.size(); i++) {
            if (OVERLAYS.get(i).id().equals(overlay.id())) throw new IllegalStateException("Duplicate overlay id " + overlay.id());
            if (OVERLAYS.get(i).id().equals(other)) index = i;
        }
        if (index < 0) throw new IllegalArgumentException("No overlay " + other);
        OVERLAYS.add(index + 1, overlay);
    }
}
