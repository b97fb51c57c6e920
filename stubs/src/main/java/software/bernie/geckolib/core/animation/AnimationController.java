// Stand-in for GeckoLib 4 (software.bernie.geckolib.core.animation.AnimationController): plain replacement, not the maker's code.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/** Runs its handler when asked and keeps the animation the handler set. No keyframes are played. */
public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentRawAnimation;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation animation) {
        this.currentRawAnimation = animation;
    }

    /** Drops the current animation so the next one set starts from its beginning. */
    public void forceAnimationReset() {
        this.currentRawAnimation = null;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    /** Stand-in for one animation frame: runs the handler once with this controller in the state. */
    public PlayState runHandler(AnimationState<T> state) {
        state.controller = this;
        return handler.handle(state);
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
