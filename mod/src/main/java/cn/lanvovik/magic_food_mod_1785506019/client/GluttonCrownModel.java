/*
 * Tells GeckoLib where the glutton crown's geometry, texture and animation files live, each
 * resolved through MagicFoodMod.id. Every method ignores its animatable argument, so all crown
 * items share the same three assets; GluttonCrownRenderer hands this model to its base renderer.
 */
package cn.lanvovik.magic_food_mod_1785506019.client;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.item.GluttonCrownItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GluttonCrownModel extends GeoModel<GluttonCrownItem> {
    @Override
    public ResourceLocation getModelResource(GluttonCrownItem animatable) {
        return MagicFoodMod.id("geo/glutton_crown.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GluttonCrownItem animatable) {
        return MagicFoodMod.id("textures/models/armor/glutton_crown.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GluttonCrownItem animatable) {
        return MagicFoodMod.id("animations/glutton_crown.animation.json");
    }
}
