// Stand-in for Minecraft 1.20.1 (net.minecraft.client.renderer.ShaderInstance): plain replacement, not the maker's code.
package net.minecraft.client.renderer;

/** No GPU: a shader is only a handle. */
public class ShaderInstance {
}
