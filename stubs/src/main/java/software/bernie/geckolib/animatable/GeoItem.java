// Stand-in for GeckoLib 4 (software.bernie.geckolib.animatable.GeoItem): plain replacement, not the maker's code.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** An item animatable: one animation state for the item (its cache is shared by all its stacks). */
public interface GeoItem extends GeoAnimatable {
    /** No render clock here. */
    @Override
    default double getTick(Object itemStack) {
        return 0;
    }
}
