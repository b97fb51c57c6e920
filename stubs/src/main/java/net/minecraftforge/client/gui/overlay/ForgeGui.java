// Stand-in for Forge 1.20.1 (net.minecraftforge.client.gui.overlay.ForgeGui): plain replacement, not the maker's code.
package net.minecraftforge.client.gui.overlay;

/** The in-game HUD handed to overlays; it holds nothing here. */
public class ForgeGui {
}
