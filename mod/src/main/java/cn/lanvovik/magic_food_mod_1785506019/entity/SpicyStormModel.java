/*
 * Points GeckoLib at the storm's geometry, texture and animation files, all under the
 * bigeater_magic namespace; every entity gets the same three fixed resources regardless of its
 * state, and the animation file must contain the spin clip the entity asks for.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SpicyStormModel extends GeoModel<SpicyStormEntity> {
    private static final ResourceLocation MODEL = new ResourceLocation("bigeater_magic", "geo/spicy_storm.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("bigeater_magic", "textures/entity/spicy_storm/spicy_storm.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("bigeater_magic", "animations/spicy_storm.animation.json");

    @Override
    public ResourceLocation getModelResource(SpicyStormEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(SpicyStormEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(SpicyStormEntity animatable) {
        return ANIMATION;
    }
}
