// Stand-in for Minecraft 1.20.1 (net.minecraft.client.model.geom.PartPose): plain replacement, not the maker's code.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
    /** ZERO */
    public static final PartPose f_171404_ = new PartPose(0, 0, 0, 0, 0, 0);
}
