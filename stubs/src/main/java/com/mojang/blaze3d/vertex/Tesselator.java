// Stand-in for Minecraft 1.20.1 (com.mojang.blaze3d.vertex.Tesselator): plain replacement, not the maker's code.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();
    /** Batches drawn and vertices in the last one. */
    public int draws, lastVertices;

    public static Tesselator m_85913_() {
        return INSTANCE;
    }

    /** getBuilder */
    public BufferBuilder m_85915_() {
        return builder;
    }

    /** end: draws (nothing) the batch built since begin. */
    public void m_85914_() {
        builder.end();
        draws++;
        lastVertices = builder.vertices;
    }
}
