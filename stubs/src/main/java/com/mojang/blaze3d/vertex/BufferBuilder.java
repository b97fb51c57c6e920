// Stand-in for Minecraft 1.20.1 (com.mojang.blaze3d.vertex.BufferBuilder): plain replacement, not the maker's code.
package com.mojang.blaze3d.vertex;

/** Stores nothing; counts the vertices ended since begin. */
public class BufferBuilder implements VertexConsumer {
    private boolean building;
    public int vertices;

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        vertices = 0;
    }

    /** end: finishes the batch. */
    void end() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float r, float g, float b, float a) {
        return this;
    }

    @Override
    public void m_5752_() {
        vertices++;
    }
}
