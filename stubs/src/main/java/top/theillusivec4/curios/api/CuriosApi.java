// Stand-in for Curios API (top.theillusivec4.curios.api.CuriosApi): plain replacement, not the maker's code.
package top.theillusivec4.curios.api;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Stand-in curio slots: each entity (by UUID) has a list of "curio" slots. Equipping a curio item adds its
 * getAttributeModifiers to the wearer's attributes; unequipping removes them.
 */
public class CuriosApi {
    private static final String SLOT = "curio";
    private static final Map<UUID, List<ItemStack>> EQUIPPED = new ConcurrentHashMap<>();

    /** Wears the stack in a new slot; false if its item is not a curio or refuses the slot. */
    public static boolean equip(LivingEntity entity, ItemStack stack) {
        List<ItemStack> slots = EQUIPPED.computeIfAbsent(entity.m_20148_(), id -> new ArrayList<>());
        SlotContext context = new SlotContext(SLOT, entity, slots.size());
        if (!(stack.m_41720_() instanceof ICurioItem curio) || !curio.canEquip(context, stack)) return false;
        slots.add(stack);
        setModifiers(entity, context.index(), stack, true);
        return true;
    }

    private static void setModifiers(LivingEntity entity, int index, ItemStack stack, boolean add) {
        ICurioItem curio = (ICurioItem) stack.m_41720_();
        var modifiers = curio.getAttributeModifiers(new SlotContext(SLOT, entity, index), slotId(index), stack);
        if (add) entity.m_21204_().m_22146_(modifiers);
        else entity.m_21204_().m_22161_(modifiers);
    }

    private static UUID slotId(int index) {
        return UUID.nameUUIDFromBytes((SLOT + index).getBytes(StandardCharsets.UTF_8));
    }
}
