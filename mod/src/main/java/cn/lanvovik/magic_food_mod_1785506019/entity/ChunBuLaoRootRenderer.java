/*
 * Draws ChunBuLaoEntity through GeckoLib with ChunBuLaoRootModel, setting f_114477_ to 0.35 and
 * wrapping the inherited draw in an extra offset and scale.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ChunBuLaoRootRenderer extends GeoEntityRenderer<ChunBuLaoEntity> {
    public ChunBuLaoRootRenderer(EntityRendererProvider.Context context) {
        super(context, new ChunBuLaoRootModel());
        this.f_114477_ = 0.35f;
    }

    @Override
    public void m_7392_(ChunBuLaoEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The m_85836_ and m_85849_ pair around the super call keeps the -0.25 y offset and the
        // uniform 1.05 factor from carrying over to whatever is drawn next.
        poseStack.m_85836_();
        poseStack.m_85837_(0, -0.25, 0);
        poseStack.m_85841_(1.05f, 1.05f, 1.05f);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }
}
