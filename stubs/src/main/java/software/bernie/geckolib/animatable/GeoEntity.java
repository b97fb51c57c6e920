// Stand-in for GeckoLib 4 (software.bernie.geckolib.animatable.GeoEntity): plain replacement, not the maker's code.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    /** The entity's tick count. */
    @Override
    default double getTick(Object entity) {
        return ((Entity) entity).f_19797_;
    }
}
