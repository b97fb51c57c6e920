// Stand-in for Minecraft 1.20.1 (net.minecraft.client.model.geom.ModelPart): plain replacement, not the maker's code.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Map;
import java.util.NoSuchElementException;

/** A baked part: its cube count and children. Rendering draws nothing but counts. */
public final class ModelPart {
    public final int cubeCount;
    private final Map<String, ModelPart> children;
    public int renders;

    public ModelPart(int cubeCount, Map<String, ModelPart> children) {
        this.cubeCount = cubeCount;
        this.children = children;
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** render: this part and its children. */
    public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        renders++;
        for (ModelPart child : children.values()) child.m_104301_(poseStack, consumer, packedLight, packedOverlay);
    }
}
