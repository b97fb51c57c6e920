/*
 * Draws the storm through GeckoLib with the model above and enlarges it by 1.4 on every axis.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SpicyStormRenderer extends GeoEntityRenderer<SpicyStormEntity> {

    public SpicyStormRenderer(EntityRendererProvider.Context context) {
        super(context, new SpicyStormModel());
        this.f_114477_ = 0.0f;
    }

    @Override
    public void m_7392_(SpicyStormEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The push and pop around the scale keep it from affecting anything rendered after this
        // storm.
        poseStack.m_85836_();
        poseStack.m_85841_(1.4f, 1.4f, 1.4f);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }
}
