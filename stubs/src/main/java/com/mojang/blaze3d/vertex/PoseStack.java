// Stand-in for Minecraft 1.20.1 (com.mojang.blaze3d.vertex.PoseStack): plain replacement, not the maker's code.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;

/** A stack of pose matrices (JOML). */
public class PoseStack {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Matrix4f());
    }

    /** pushPose */
    public void m_85836_() {
        stack.push(new Matrix4f(stack.peek()));
    }

    /** popPose */
    public void m_85849_() {
        if (stack.size() == 1) throw new IllegalStateException("Pose stack is empty");
        stack.pop();
    }

    /** translate */
    public void m_85837_(double x, double y, double z) {
        stack.peek().translate((float) x, (float) y, (float) z);
    }

    /** scale */
    public void m_85841_(float x, float y, float z) {
        stack.peek().scale(x, y, z);
    }

    /** clear: true when only the base pose is left. */
    public boolean m_85851_() {
        return stack.size() == 1;
    }
}
