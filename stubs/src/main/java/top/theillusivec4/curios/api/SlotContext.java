// Stand-in for Curios API (top.theillusivec4.curios.api.SlotContext): plain replacement, not the maker's code.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;

/** Which curio slot (slot type and index) of which entity. */
public record SlotContext(String identifier, LivingEntity entity, int index) {
}
