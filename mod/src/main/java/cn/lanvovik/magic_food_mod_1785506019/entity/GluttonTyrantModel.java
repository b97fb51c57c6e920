/*
 * Chooses the geometry, texture and animation files that GeckoLib uses to draw the tyrant, based
 * on the boss's synced phase. Each lookup indexes a fixed array by getPhase(), so the model
 * changes on clients as soon as the phase is synced.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GluttonTyrantModel extends GeoModel<GluttonTyrantEntity> {

    /**
     * The three arrays each list the phase files in phase order and must keep the same length and
     * order, because the same phase index is used for all of them.
     */
    private static final ResourceLocation[] MODELS = {
            new ResourceLocation("bigeater_magic", "geo/glutton_tyrant_phase1.geo.json"),
            new ResourceLocation("bigeater_magic", "geo/glutton_tyrant_phase2.geo.json"),
            new ResourceLocation("bigeater_magic", "geo/glutton_tyrant_phase3.geo.json")
    };
    private static final ResourceLocation[] TEXTURES = {
            new ResourceLocation("bigeater_magic", "textures/entity/glutton_tyrant/glutton_tyrant_phase1.png"),
            new ResourceLocation("bigeater_magic", "textures/entity/glutton_tyrant/glutton_tyrant_phase2.png"),
            new ResourceLocation("bigeater_magic", "textures/entity/glutton_tyrant/glutton_tyrant_phase3.png")
    };
    private static final ResourceLocation[] ANIMATIONS = {
            new ResourceLocation("bigeater_magic", "animations/glutton_tyrant_phase1.animation.json"),
            new ResourceLocation("bigeater_magic", "animations/glutton_tyrant_phase2.animation.json"),
            new ResourceLocation("bigeater_magic", "animations/glutton_tyrant_phase3.animation.json")
    };

    @Override
    public ResourceLocation getModelResource(GluttonTyrantEntity animatable) {
        // Phase is zero-based, so it must stay between 0 and 2; for example, phase 1 after the
        // first transition selects glutton_tyrant_phase2.geo.json.
        return MODELS[animatable.getPhase()];
    }

    @Override
    public ResourceLocation getTextureResource(GluttonTyrantEntity animatable) {
        return TEXTURES[animatable.getPhase()];
    }

    @Override
    public ResourceLocation getAnimationResource(GluttonTyrantEntity animatable) {
        // Names built by animName use phase + 1, so the phase2 file is loaded exactly when phase 1
        // asks for its phase2 animations.
        return ANIMATIONS[animatable.getPhase()];
    }
}
