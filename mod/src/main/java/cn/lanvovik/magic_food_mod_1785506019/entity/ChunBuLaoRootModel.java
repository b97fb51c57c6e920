/*
 * Supplies GeckoLib with fixed model, texture and animation resources for ChunBuLaoEntity under
 * the bigeater_magic namespace. Each getter ignores the entity passed in, so every instance uses
 * the same three files, and the animation file must hold the root animation the entity requests.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChunBuLaoRootModel extends GeoModel<ChunBuLaoEntity> {
    private static final ResourceLocation MODEL = new ResourceLocation("bigeater_magic", "geo/chunbulao_root.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("bigeater_magic", "textures/entity/chunbulao_root.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("bigeater_magic", "animations/chunbulao_root.animations.json");

    @Override
    public ResourceLocation getModelResource(ChunBuLaoEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(ChunBuLaoEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(ChunBuLaoEntity animatable) {
        return ANIMATION;
    }
}
