/*
 * Checks the magic food item on a TestHost player: using a level-3 stack casts the spell, raises
 * hunger and takes mana by amounts worked out from that level, puts the item on cooldown, and sets
 * the name and tooltip. A second test shows the stored level is kept between 1 and 5 both when
 * written and when read.
 */
package cn.lanvovik.magic_food_mod_1785506019.item;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.magic_food_mod_1785506019.TestHost;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

class MagicFoodItemTest {

    /** J19: right-click casts magic_food at the stored level, 400-tick item cooldown, name and tooltip. */
    @Test
    void useCastsAtStoredLevelWithCooldownNameAndTooltip() {
        TestHost host = new TestHost();
        // Fetched before use so the same MagicData object shows the mana drop afterwards.
        MagicData data = MagicData.getPlayerMagicData(host.player); // full mana: 100
        MagicFoodItem item = (MagicFoodItem) ModItems.MAGIC_FOOD.get();
        ItemStack stack = new ItemStack(item);
        MagicFoodItem.setSpellLevel(stack, 3);
        host.player.m_8061_(EquipmentSlot.MAINHAND, stack);
        // Food 5 and saturation 0 give a known starting point with room for the restoration and
        // make the saturation lift visible.
        host.player.m_36324_().m_38705_(5);
        host.player.m_36324_().m_38717_(0.0F);

        stack.m_41682_(host.level, host.player, InteractionHand.MAIN_HAND);
        // restoration = (int) ((4 + 2*(3-1)) * spell power 1.0 * glutton 1.0) = 8; food 5 + 8 = 13,
        // saturation lifted to the food level 13
        assertEquals(13, host.player.m_36324_().m_38702_());
        assertEquals(13.0F, host.player.m_36324_().m_38722_());
        // mana cost 8 + 2*(3-1) = 12
        assertEquals(100 - 12, data.getMana(), 1e-4);

        assertTrue(host.player.m_36335_().m_41519_(item));
        // Still cooling after 399 ticks and free after one more, so the cooldown is exactly 400
        // ticks.
        host.tick(399);
        assertTrue(host.player.m_36335_().m_41519_(item));
        host.tick(1);
        assertFalse(host.player.m_36335_().m_41519_(item));

        assertEquals("Magic Food III", stack.m_41786_().getString());
        List<Component> tooltip = new java.util.ArrayList<>();
        item.m_7373_(stack, host.level, tooltip, TooltipFlag.f_256752_);
        // cooldown 20 s * 20 / 20 = 20
        assertEquals(List.of("Restores 8 hunger", "Mana Cost: 12", "20s Cooldown"),
                tooltip.stream().map(Component::getString).toList());
    }

    /** J19 rule: the stored level is clamped to 1..5 on write and on read. */
    @Test
    void storedLevelIsClamped() {
        // The host is created but not kept; the test then works only on the stack.
        new TestHost();
        ItemStack stack = new ItemStack(ModItems.MAGIC_FOOD.get());
        // A fresh stack with no stored level reads as 1.
        assertEquals(1, MagicFoodItem.getSpellLevel(stack));
        MagicFoodItem.setSpellLevel(stack, 9);
        assertEquals(5, stack.m_41783_().m_128451_(MagicFoodItem.LEVEL_TAG));
        MagicFoodItem.setSpellLevel(stack, -2);
        assertEquals(1, stack.m_41783_().m_128451_(MagicFoodItem.LEVEL_TAG));
        // Writing 0 and 9 straight into the tag skips setSpellLevel, so these reads show
        // getSpellLevel clamps on its own.
        stack.m_41783_().m_128405_(MagicFoodItem.LEVEL_TAG, 0);
        assertEquals(1, MagicFoodItem.getSpellLevel(stack));
        stack.m_41783_().m_128405_(MagicFoodItem.LEVEL_TAG, 9);
        assertEquals(5, MagicFoodItem.getSpellLevel(stack));
        // The name follows the clamped level, V, not the raw 9.
        assertEquals("Magic Food V", stack.m_41786_().getString());
    }
}
