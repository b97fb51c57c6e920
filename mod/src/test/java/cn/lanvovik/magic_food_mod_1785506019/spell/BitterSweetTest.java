/*
 * Covers the bitter-sweet spell and effect on a TestHost player: casting removes harmful effects,
 * keeps beneficial ones and applies the effect for 100 ticks, and while the effect lasts, damage
 * heals the player up to full with the rest becoming absorption, capped at 40.
 */
package cn.lanvovik.magic_food_mod_1785506019.spell;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import cn.lanvovik.magic_food_mod_1785506019.TestHost;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEffects;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

class BitterSweetTest {

    @Test
    void bitterSweetClearsHarmfulEffectsAndTurnsDamageIntoHealingAndAbsorption() { // J16
        TestHost h = new TestHost();
        // One harmful and one beneficial effect, each for 200 ticks, so the cast can be seen
        // dropping one and keeping the other.
        h.player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
        h.player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200));
        assertTrue(h.cast(ModSpells.BITTER_SWEET.get(), 1));
        assertFalse(h.player.m_21023_(MobEffects.f_19614_)); // harmful: removed
        assertTrue(h.player.m_21023_(MobEffects.f_19605_)); // beneficial: kept
        assertEquals(100, h.player.m_21124_(ModEffects.BITTER_SWEET.get()).m_19557_());

        // Starting at 15 leaves only 5 health below the maximum of 20, so a 10-point hit has to
        // split between healing and absorption.
        h.player.m_21153_(15);
        // The hit still reports true even though health goes up.
        assertTrue(h.player.m_6469_(h.level.m_269111_().m_269425_(), 10));
        // 10 damage heals 15 -> 20 (5 used), the other 5 become absorption
        assertEquals(20, h.player.m_21223_(), 1e-5);
        assertEquals(5, h.player.m_6103_(), 1e-5);
    }

    @Test
    void bitterSweetAbsorptionIsCappedAtForty() {
        TestHost h = new TestHost();
        // The effect is applied directly, without casting the spell.
        h.player.m_7292_(new MobEffectInstance(ModEffects.BITTER_SWEET.get(), 100));
        // Absorption 38 sits just under the cap, so the 10 points overflow it.
        h.player.m_7911_(38);
        h.player.m_6469_(h.level.m_269111_().m_269425_(), 10);
        assertEquals(20, h.player.m_21223_(), 1e-5);
        assertEquals(40, h.player.m_6103_(), 1e-5); // min(40, 38 + 10)
    }
}
