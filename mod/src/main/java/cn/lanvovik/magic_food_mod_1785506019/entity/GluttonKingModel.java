/*
 * Gives GeckoLib the geometry, texture and animation locations for a spell-casting mob. Each
 * getter ignores the mob passed in and returns its constant, so every mob drawn with this model
 * uses the same three files.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * 暴食国王的模型。三个资源固定，必须存在于 "bigeater_magic" 命名空间下。
 */
public class GluttonKingModel extends GeoModel<AbstractSpellCastingMob> {
    /**
     * Paths are relative to the namespace root, so moving or renaming any of these files means
     * changing its constant here.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("bigeater_magic", "geo/glutton_king.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("bigeater_magic", "textures/entity/glutton_king.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("bigeater_magic", "animations/glutton_king.animation.json");

    @Override
    public ResourceLocation getModelResource(AbstractSpellCastingMob animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(AbstractSpellCastingMob animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(AbstractSpellCastingMob animatable) {
        return ANIMATION;
    }
}
