// Stand-in for Sophisticated Backpacks/Core (net.p3pp3rf1y.sophisticatedbackpacks.api.CapabilityBackpackWrapper): plain replacement, not the maker's code.
package net.p3pp3rf1y.sophisticatedbackpacks.api;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.IBackpackWrapper;

public class CapabilityBackpackWrapper {
    public static final Capability<IBackpackWrapper> BACKPACK_WRAPPER_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
}
