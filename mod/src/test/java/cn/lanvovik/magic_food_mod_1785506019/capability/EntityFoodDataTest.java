/*
 * Checks that a spawned glutton king carries the food capability and the player does not. It then
 * writes a food level and saturation to the king, saves the king to NBT, loads a new king from
 * that tag and reads the values back. Defaults of 20 and 5.0 are asserted first. This shows that
 * the 7 and 2.5 read later come from the save, not from defaults.
 */
package cn.lanvovik.magic_food_mod_1785506019.capability;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.magic_food_mod_1785506019.TestHost;
import cn.lanvovik.magic_food_mod_1785506019.entity.GluttonKingEntity;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;
import net.minecraft.nbt.CompoundTag;
import org.junit.jupiter.api.Test;

/** J28: non-player living entities carry bigeater_magic:food_data, saved and loaded with them. */
class EntityFoodDataTest {
    @Test
    void mobCarriesFoodDataThatSurvivesSaveAndLoad() {
        TestHost host = new TestHost();
        GluttonKingEntity king = host.spawn(ModEntities.GLUTTON_KING.get(), 3, 0);
        assertFalse(host.player.getCapability(ModCapabilities.ENTITY_FOOD_DATA).isPresent());

        IEntityFoodData data = king.getCapability(ModCapabilities.ENTITY_FOOD_DATA).resolve().orElseThrow();
        assertEquals(20, data.getFoodLevel());
        assertEquals(5.0f, data.getSaturationLevel());
        data.setFoodLevel(7);
        data.setSaturationLevel(2.5f);

        CompoundTag tag = king.m_20240_(new CompoundTag());
        assertTrue(tag.m_128469_("ForgeCaps").m_128441_("bigeater_magic:food_data"));
        // A fresh instance is used, so the values read back can only have come from the tag.
        GluttonKingEntity loaded = ModEntities.GLUTTON_KING.get().m_20615_(host.level);
        loaded.m_20258_(tag);
        IEntityFoodData back = loaded.getCapability(ModCapabilities.ENTITY_FOOD_DATA).resolve().orElseThrow();
        assertEquals(7, back.getFoodLevel());
        assertEquals(2.5f, back.getSaturationLevel());
    }
}
