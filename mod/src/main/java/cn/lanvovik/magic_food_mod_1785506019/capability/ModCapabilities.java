/*
 * Static holder for the entity food data capability handle.
 */
package cn.lanvovik.magic_food_mod_1785506019.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public final class ModCapabilities {
    /**
     * The anonymous token subclass preserves the generic type that CapabilityManager uses to find
     * the capability.
     */
    public static final Capability<IEntityFoodData> ENTITY_FOOD_DATA =
            CapabilityManager.get(new CapabilityToken<>() {});

    private ModCapabilities() {}
}
