/*
 * Tells GeckoLib where the glutton armor's geometry, texture and animation files live, each
 * resolved through MagicFoodMod.id. Every method ignores its animatable argument, so all glutton
 * armor items share the same three assets; GluttonArmorRenderer hands this model to its base
 * renderer.
 */
package cn.lanvovik.magic_food_mod_1785506019.client;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.item.GluttonArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GluttonArmorModel extends GeoModel<GluttonArmorItem> {
    @Override
    public ResourceLocation getModelResource(GluttonArmorItem animatable) {
        return MagicFoodMod.id("geo/glutton_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GluttonArmorItem animatable) {
        return MagicFoodMod.id("textures/models/armor/big_eater_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GluttonArmorItem animatable) {
        return MagicFoodMod.id("animations/glutton_armor.animation.json");
    }
}
