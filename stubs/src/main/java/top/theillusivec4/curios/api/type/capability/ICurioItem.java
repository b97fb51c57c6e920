// Stand-in for Curios API (top.theillusivec4.curios.api.type.capability.ICurioItem): plain replacement, not the maker's code.
package top.theillusivec4.curios.api.type.capability;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

/** An item that can be worn in a curio slot. */
public interface ICurioItem {
    /** Modifiers given to the wearer while worn; uuid is the slot's own id. */
    default Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        return ImmutableMultimap.of();
    }

    default boolean canEquip(SlotContext slotContext, ItemStack stack) {
        return true;
    }
}
