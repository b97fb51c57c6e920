// Stand-in for GeckoLib 4 (software.bernie.geckolib.core.animatable.GeoAnimatable): plain replacement, not the maker's code.
package software.bernie.geckolib.core.animatable;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    /** The animation clock of the given object, in ticks. */
    double getTick(Object object);
}
