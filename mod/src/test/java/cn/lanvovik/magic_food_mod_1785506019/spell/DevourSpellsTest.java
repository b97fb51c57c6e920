package cn.lanvovik.magic_food_mod_1785506019.spell;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import cn.lanvovik.magic_food_mod_1785506019.TestHost;
import cn.lanvovik.magic_food_mod_1785506019.entity.GluttonKingEntity;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodData;

class DevourSpellsTest {

    @Test
    void devourTimeTurnsDayToNightAndNightToDay() { // J9
        TestHost h = new TestHost();
        h.level.m_8615_(24000 + 5000);
        assertTrue(h.cast(ModSpells.DEVOUR_TIME.get(), 1));
        assertEquals(24000 + 13000, h.level.m_46468_()); // day 5000 < 12000 -> same day's 13000

        h = new TestHost();
        h.level.m_8615_(24000 + 15000);
        assertTrue(h.cast(ModSpells.DEVOUR_TIME.get(), 1));
        assertEquals(24000 + 1000, h.level.m_46468_()); // night 15000 -> same day's 1000
    }

    @Test
    void devourSpaceDashesAlongViewAndHurtsEntitiesOnThePath() { // J10
        TestHost h = new TestHost();
        GluttonKingEntity king = h.spawn(ModEntities.GLUTTON_KING.get(), 0.5, 5.5);
        h.look(king);
        assertTrue(h.cast(ModSpells.DEVOUR_SPACE.get(), 1));
        // dash 8 + 2 * 1 = 10 blocks along +z, landing on the ground
        assertEquals(10.5, h.player.m_20189_(), 0.05);
        assertEquals(0.5, h.player.m_20185_(), 1e-6);
        assertEquals(0.0, h.player.m_20186_(), 1e-6);
        // magic damage 6 * 1.0 * 2 = 12, then 40% of the health left, 68 * 0.4 = 27.2, of which the
        // hurt cooldown lets through the 15.2 above the first hit
        assertEquals(80 - 27.2f, king.m_21223_(), 1e-4);
    }

    @Test
    void devourHurtsNonAlliesAroundAndRestoresTheCaster() { // J13
        TestHost h = new TestHost();
        GluttonKingEntity near = h.spawn(ModEntities.GLUTTON_KING.get(), 3.5, 0.5);
        GluttonKingEntity far = h.spawn(ModEntities.GLUTTON_KING.get(), 8.5, 0.5);
        ServerPlayer ally = SelfSpellsTest.player(h, "Ally", 0.5, 3.5);
        h.player.m_21153_(10);
        FoodData d = SelfSpellsTest.food(h.player, 10, 0);
        assertTrue(h.cast(ModSpells.DEVOUR.get(), 1));
        // damage 6 * 1.0 = 6 to each non-ally within 5 blocks
        assertEquals(80 - 6, near.m_21223_(), 1e-4);
        assertEquals(80, far.m_21223_(), 1e-4);
        assertEquals(20, ally.m_21223_(), 1e-4);
        // one devoured: heal 6 * 0.5 * 1 = 3 -> health 13, food 10 + 3 = 13, saturation min(12, 13) lifted to 13
        assertEquals(13, h.player.m_21223_(), 1e-4);
        assertEquals(13, d.m_38702_());
        assertEquals(13.0F, d.m_38722_());
    }
}
