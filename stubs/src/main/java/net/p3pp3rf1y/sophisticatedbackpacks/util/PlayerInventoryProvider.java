// Stand-in for Sophisticated Backpacks/Core (net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryProvider): plain replacement, not the maker's code.
package net.p3pp3rf1y.sophisticatedbackpacks.util;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;

/** Visits the backpacks in a player's inventory. */
public class PlayerInventoryProvider {
    private static final PlayerInventoryProvider INSTANCE = new PlayerInventoryProvider();

    public static PlayerInventoryProvider get() {
        return INSTANCE;
    }

    /** Calls the consumer for each backpack stack in inventory order until it returns true. */
    public void runOnBackpacks(Player player, BackpackInventorySlotConsumer consumer) {
        Inventory inventory = player.m_150109_();
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            ItemStack stack = inventory.m_8020_(slot);
            if (stack.m_41720_() instanceof BackpackItem && consumer.accept(stack, "main", "", slot)) return;
        }
    }

    @FunctionalInterface
    public interface BackpackInventorySlotConsumer {
        boolean accept(ItemStack backpack, String inventoryHandlerName, String identifier, int slot);
    }
}
