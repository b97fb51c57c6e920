// Stand-in for Sophisticated Backpacks/Core (net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler): plain replacement, not the maker's code.
package net.p3pp3rf1y.sophisticatedcore.inventory;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** A backpack's slots, kept in the backpack stack's tag ("Inventory": slot number -> {id, Count, tag}). */
public class InventoryHandler {
    private static final String KEY = "Inventory";
    private final ItemStack backpack;
    private final int slots;

    public InventoryHandler(ItemStack backpack, int slots) {
        this.backpack = backpack;
        this.slots = slots;
    }

    public int getSlots() {
        return slots;
    }

    public ItemStack getStackInSlot(int slot) {
        CompoundTag tag = backpack.m_41783_();
        String key = String.valueOf(slot);
        if (tag == null || !tag.m_128469_(KEY).m_128441_(key)) return ItemStack.f_41583_;
        CompoundTag entry = tag.m_128469_(KEY).m_128469_(key);
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.m_128461_("id")));
        if (item == null) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(item, entry.m_128451_("Count"));
        if (entry.m_128441_("tag")) stack.m_41751_(entry.m_128469_("tag").m_6426_());
        return stack;
    }

    private void setStackInSlot(int slot, ItemStack stack) {
        CompoundTag tag = backpack.m_41784_();
        CompoundTag inventory = tag.m_128469_(KEY);
        tag.m_128365_(KEY, inventory);
        String key = String.valueOf(slot);
        if (stack.m_41619_()) {
            inventory.m_128473_(key);
            return;
        }
        CompoundTag entry = new CompoundTag();
        entry.m_128359_("id", ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
        entry.m_128405_("Count", stack.m_41613_());
        if (stack.m_41783_() != null) entry.m_128365_("tag", stack.m_41783_().m_6426_());
        inventory.m_128365_(key, entry);
    }

    /** Takes up to amount from the slot (only reports it when simulate). */
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack stack = getStackInSlot(slot);
        if (stack.m_41619_() || amount <= 0) return ItemStack.f_41583_;
        int taken = Math.min(amount, stack.m_41613_());
        ItemStack result = stack.m_41777_();
        result.m_41764_(taken);
        if (!simulate) {
            stack.m_41774_(taken);
            setStackInSlot(slot, stack);
        }
        return result;
    }

    /** Puts the whole stack into an empty slot and returns what is left (the stack itself if the slot is taken). */
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_() || slot < 0 || slot >= slots || !getStackInSlot(slot).m_41619_()) return stack;
        if (!simulate) setStackInSlot(slot, stack.m_41777_());
        return ItemStack.f_41583_;
    }
}
