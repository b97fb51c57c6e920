// Stand-in for GeckoLib 4 (software.bernie.geckolib.core.animation.AnimationState): plain replacement, not the maker's code.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** What a controller's handler is given for one frame. */
public class AnimationState<T extends GeoAnimatable> {
    private final boolean moving;
    AnimationController<T> controller;

    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.moving = isMoving;
    }

    public AnimationController<T> getController() {
        return controller;
    }
}
