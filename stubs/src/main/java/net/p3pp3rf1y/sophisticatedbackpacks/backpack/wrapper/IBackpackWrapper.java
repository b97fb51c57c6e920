// Stand-in for Sophisticated Backpacks/Core (net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.IBackpackWrapper): plain replacement, not the maker's code.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper;

import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

public interface IBackpackWrapper {
    InventoryHandler getInventoryHandler();
}
