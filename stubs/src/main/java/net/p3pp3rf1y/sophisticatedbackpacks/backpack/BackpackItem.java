// Stand-in for Sophisticated Backpacks/Core (net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem): plain replacement, not the maker's code.
package net.p3pp3rf1y.sophisticatedbackpacks.backpack;

import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.p3pp3rf1y.sophisticatedbackpacks.api.CapabilityBackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.IBackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

/** A backpack: each stack carries an IBackpackWrapper whose 27 slots live in the stack's tag. */
public class BackpackItem extends Item {
    /**
     * The slot count is fixed at 27 here; the real item takes it from its tier's config, and its
     * wrapper also carries upgrade slots.
     */
    public static final int SLOTS = 27;

    public BackpackItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        InventoryHandler handler = new InventoryHandler(stack, SLOTS);
        LazyOptional<IBackpackWrapper> wrapper = LazyOptional.of(() -> () -> handler);
        return new ICapabilityProvider() {
            @Override
            public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
                return CapabilityBackpackWrapper.BACKPACK_WRAPPER_CAPABILITY.orEmpty(cap, wrapper);
            }
        };
    }
}
