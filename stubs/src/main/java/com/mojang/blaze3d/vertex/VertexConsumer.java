// Stand-in for Minecraft 1.20.1 (com.mojang.blaze3d.vertex.VertexConsumer): plain replacement, not the maker's code.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /** vertex */
    VertexConsumer m_5483_(double x, double y, double z);

    /** color */
    VertexConsumer m_85950_(float r, float g, float b, float a);

    /** endVertex */
    void m_5752_();
}
