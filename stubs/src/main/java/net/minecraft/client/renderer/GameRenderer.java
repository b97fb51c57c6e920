// Stand-in for Minecraft 1.20.1 (net.minecraft.client.renderer.GameRenderer): plain replacement, not the maker's code.
package net.minecraft.client.renderer;

public class GameRenderer {
    private static final ShaderInstance POSITION_COLOR = new ShaderInstance();

    /** The position-colour shader. */
    public static ShaderInstance m_172811_() {
        return POSITION_COLOR;
    }
}
