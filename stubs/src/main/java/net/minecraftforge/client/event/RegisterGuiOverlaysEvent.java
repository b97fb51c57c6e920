// Stand-in for Forge 1.20.1 (net.minecraftforge.client.event.RegisterGuiOverlaysEvent): plain replacement, not the maker's code.
package net.minecraftforge.client.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.GuiOverlayManager;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

/** Overlays are registered under the namespace of the mod whose bus posts the event. */
public class RegisterGuiOverlaysEvent extends Event {
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        ResourceLocation key = new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), id);
        GuiOverlayManager.insertAbove(other, new NamedGuiOverlay(key, overlay));
    }
}
