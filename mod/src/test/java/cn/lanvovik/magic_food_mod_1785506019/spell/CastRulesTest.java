package cn.lanvovik.magic_food_mod_1785506019.spell;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.magic_food_mod_1785506019.TestHost;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import org.junit.jupiter.api.Test;

/** The casting rules the spell jobs rest on, through the mod's MagicFoodSpell. */
class CastRulesTest {

    @Test
    void castIsRefusedWithoutManaAndOnCooldown() {
        TestHost host = new TestHost();
        AbstractSpell spell = ModSpells.MAGIC_FOOD.get();
        MagicData data = MagicData.getPlayerMagicData(host.player);
        host.player.m_36324_().m_38705_(10);

        // mana cost 8 + 2 * (1 - 1) = 8: 7 is not enough, nothing is cast
        data.setMana(7);
        assertFalse(host.cast(spell, 1));
        assertEquals(10, host.player.m_36324_().m_38702_());
        assertEquals(7f, data.getMana());

        // with mana the cast goes through: food 10 + (int) (4 * 1.0) = 14, mana 20 - 8 = 12, cooldown 20 s
        data.setMana(20);
        assertTrue(host.cast(spell, 1));
        assertEquals(14, host.player.m_36324_().m_38702_());
        assertEquals(12f, data.getMana());

        // on cooldown: refused however much mana there is
        data.setMana(100);
        assertFalse(host.cast(spell, 1));
        assertEquals(14, host.player.m_36324_().m_38702_());
        host.tick(20 * 20);
        assertTrue(host.cast(spell, 1));
        assertEquals(18, host.player.m_36324_().m_38702_());
    }
}
