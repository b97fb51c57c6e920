// Stand-in for Minecraft 1.20.1 (com.mojang.blaze3d.systems.RenderSystem): plain replacement, not the maker's code.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

/** No GPU: render state calls are accepted and do nothing. */
public final class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void setShader(Supplier<ShaderInstance> shader) {
    }
}
