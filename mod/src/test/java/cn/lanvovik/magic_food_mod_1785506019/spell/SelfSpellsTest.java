/*
 * Tests spells a TestHost player casts on itself or on those around it. Each case checks food
 * level, saturation, effect amplifiers, durations and attributes against numbers worked out from
 * spell power. Each test builds a fresh host and sets the caster's GLUTTON_SPELL_POWER base value
 * or food data where the case needs it. It then casts at a chosen level and reads the state back,
 * ticking the host where an effect acts over time. The player helper places extra players at
 * chosen x/z, and the food helper presets a known starting food and saturation.
 */
package cn.lanvovik.magic_food_mod_1785506019.spell;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import cn.lanvovik.magic_food_mod_1785506019.TestHost;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModAttributes;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEffects;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;

class SelfSpellsTest {

    /**
     * Adds a player at (x, 0, z) in the host's level. Range checks measure from the host player at
     * (0.5, 0.5) in x/z, as the distance comments below assume.
     */
    static ServerPlayer player(TestHost h, String name, double x, double z) {
        ServerPlayer p = new ServerPlayer(h.level, name);
        p.m_6034_(x, 0, z);
        h.level.addPlayer(p);
        return p;
    }

    /**
     * Writes to the player's own FoodData and returns that object, so later asserts read what the
     * spell changed rather than a separate copy.
     */
    static FoodData food(Player p, int food, float saturation) {
        FoodData d = p.m_36324_();
        d.m_38705_(food);
        d.m_38717_(saturation);
        return d;
    }

    @Test
    void magicFoodFeedsByPowerTimesGluttonMultiplier() { // J2
        TestHost h = new TestHost();
        // The base value is set before the cast because the spell reads it when it computes the
        // feed amount; 0.75 makes that amount lose its fraction.
        h.player.m_21051_(ModAttributes.GLUTTON_SPELL_POWER.get()).m_22100_(0.75);
        // Saturation starts at 0, so both the cap at the food level and the final lift to the food
        // level show in the result.
        FoodData d = food(h.player, 10, 0);
        // cast returns false when a spell is refused (see TargetSpellsTest), so this also checks
        // the cast was accepted.
        assertTrue(h.cast(ModSpells.MAGIC_FOOD.get(), 1));
        // power 4 * school 0.75 = 3; (int) (3 * 0.75) = 2 -> food 12; saturation min(0 + 2*2*2, 12) = 8, lifted to 12
        assertEquals(12, d.m_38702_());
        assertEquals(12.0F, d.m_38722_());
    }

    @Test
    void magicFoodGroupFeedsPlayersWithinFourBlocks() { // J3
        TestHost h = new TestHost();
        // Near is 3 blocks from the caster along x and Far is 8, one on each side of the 4-block
        // limit.
        ServerPlayer near = player(h, "Near", 3.5, 0.5), far = player(h, "Far", 8.5, 0.5);
        FoodData self = food(h.player, 10, 0), nd = food(near, 10, 0), fd = food(far, 10, 0);
        assertTrue(h.cast(ModSpells.MAGIC_FOOD_GROUP.get(), 1));
        // power 3 * 1.0 = 3 -> food 13; saturation min(0 + 12, 13) = 12, lifted to 13
        for (FoodData d : new FoodData[]{self, nd}) {
            assertEquals(13, d.m_38702_());
            assertEquals(13.0F, d.m_38722_());
        }
        // Far keeps its starting 10 food and 0 saturation, so the group feed does not reach 8
        // blocks.
        assertEquals(10, fd.m_38702_());
        assertEquals(0.0F, fd.m_38722_());
    }

    @Test
    void saturationGivesSatietyThatRestoresFood() { // J4
        TestHost h = new TestHost();
        // At 1.5 the duration differs from the unscaled 2 * 400 = 800, which shows the attribute
        // is read.
        h.player.m_21051_(ModAttributes.GLUTTON_SPELL_POWER.get()).m_22100_(1.5);
        assertTrue(h.cast(ModSpells.MAGIC_FOOD_SATURATION.get(), 2));
        // duration 2 * 400 * 1.5 = 1200 ticks
        assertEquals(1200, h.player.m_21124_(ModEffects.SATIETY.get()).m_19557_());
        // Food is lowered only after the cast, so the 20/20 result below can only come from the
        // effect ticking.
        FoodData d = food(h.player, 5, 0);
        h.tick(5); // fires when the remaining duration is a multiple of 5: food and saturation set to 20
        assertEquals(20, d.m_38702_());
        assertEquals(20.0F, d.m_38722_());
    }

    @Test
    void foodStrengthAppliesModifiersAndCappedResistance() { // J5
        TestHost h = new TestHost();
        // Full food and saturation add (20 + 20) / 10 = 4 to the amplifier, enough to reach 5 and
        // so test the resistance cap of 3.
        food(h.player, 20, 20);
        assertTrue(h.cast(ModSpells.FOOD_STRENGTH.get(), 2));
        // amplifier max(1, 2 - 1 + (20 + 20) / 10) * 1.0 = 5; duration 400 * 2 = 800
        MobEffectInstance fs = h.player.m_21124_(ModEffects.FOOD_STRENGTH.get());
        assertEquals(5, fs.m_19564_());
        assertEquals(800, fs.m_19557_());
        // attack damage 1.0 * (1 + 0.05 * (5 + 1)) = 1.3
        assertEquals(1.3, h.player.m_21133_(Attributes.f_22281_), 1e-6);
        MobEffectInstance res = h.player.m_21124_(MobEffects.f_19606_);
        assertEquals(3, res.m_19564_()); // min(5, 3)
        assertEquals(800, res.m_19557_());
    }

    @Test
    void foodAuraOnAlliesWithinEightBlocksFeedsEveryTenTicks() { // J6
        TestHost h = new TestHost();
        // Ally is 3 blocks away. Corner is 7 blocks off on both axes, about 9.9 blocks, so it
        // separates a circle of radius 8 from a square.
        ServerPlayer ally = player(h, "Ally", 3.5, 0.5), corner = player(h, "Corner", 7.5, 7.5);
        // A mob well inside 8 blocks, used to show the aura skips non-player entities.
        var king = h.spawn(ModEntities.GLUTTON_KING.get(), 0.5, 3.5);
        assertTrue(h.cast(ModSpells.FOOD_AURA.get(), 2));
        // power 2 * 1.0 = 2: amplifier 2 - 1 = 1, duration 2 * 400 = 800
        MobEffectInstance aura = ally.m_21124_(ModEffects.FOOD_AURA.get());
        assertEquals(1, aura.m_19564_());
        assertEquals(800, aura.m_19557_());
        // The caster is covered as well as its allies.
        assertTrue(h.player.m_21023_(ModEffects.FOOD_AURA.get()));
        assertFalse(corner.m_21023_(ModEffects.FOOD_AURA.get())); // in the box, but 7^2 + 7^2 > 64
        assertFalse(king.m_21023_(ModEffects.FOOD_AURA.get()));
        // The king is removed before ticking, so only the aura changes the ally's food during the
        // next 10 ticks.
        king.m_146870_();
        FoodData d = food(ally, 5, 0);
        h.tick(10);
        // food 5 + (1 + 1) = 7, raised to 20 + 1 = 21; saturation raised to 21
        assertEquals(21, d.m_38702_());
        assertEquals(21.0F, d.m_38722_());
    }

    @Test
    void saltedFishHealsThirtyPercentAndCuresPoisonAndWither() { // J18
        TestHost h = new TestHost();
        // Health 5 leaves room under the max of 20, so the whole 30% heal shows.
        h.player.m_21153_(5);
        // Both effects last 200 ticks, far longer than the test runs, so only the spell can have
        // cleared them.
        h.player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200));
        h.player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 200));
        assertTrue(h.cast(ModSpells.SALTED_FISH.get(), 1));
        assertEquals(5 + 20 * 0.3F, h.player.m_21223_(), 1e-5); // 5 + max health 20 * 0.3
        assertFalse(h.player.m_21023_(MobEffects.f_19614_));
        assertFalse(h.player.m_21023_(MobEffects.f_19615_));
    }
}
