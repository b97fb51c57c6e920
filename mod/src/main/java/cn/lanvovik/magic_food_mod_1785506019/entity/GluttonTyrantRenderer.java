/*
 * Renders tyrant entities through GeckoLib, with one GluttonTyrantModel instance built for each
 * renderer.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * 暴食暴君的渲染器。模型按当前阶段选择资源，见 GluttonTyrantModel。
 */
public class GluttonTyrantRenderer extends GeoEntityRenderer<GluttonTyrantEntity> {

    public GluttonTyrantRenderer(EntityRendererProvider.Context context) {
        super(context, new GluttonTyrantModel());
        // Set once here, so every tyrant this renderer draws shares the value 1.2.
        this.f_114477_ = 1.2f;
    }
}
