// Stand-in for Minecraft 1.20.1 (net.minecraft.client.renderer.RenderType): plain replacement, not the maker's code.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A render state: its kind and texture. */
public record RenderType(String name, ResourceLocation texture) {
    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }
}
