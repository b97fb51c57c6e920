/*
 * Tests spells aimed at another entity. Each case casts at a Glutton King placed 6 blocks ahead of
 * the host player. It then ticks the host until spawned apples, orbs, roots or storms have acted,
 * and checks health, effects and attributes against worked numbers. setUp spawns the king, empties
 * the two lists that quiet clears, and turns the caster to face it; later cases re-aim with look
 * at other players. all lists the live entities of one type in the level, and tickUntil steps one
 * tick at a time up to a limit, failing if the condition never holds.
 */
package cn.lanvovik.magic_food_mod_1785506019.spell;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.magic_food_mod_1785506019.TestHost;
import cn.lanvovik.magic_food_mod_1785506019.entity.BigAppleEntity;
import cn.lanvovik.magic_food_mod_1785506019.entity.ChunBuLaoEntity;
import cn.lanvovik.magic_food_mod_1785506019.entity.GluttonKingEntity;
import cn.lanvovik.magic_food_mod_1785506019.entity.SpellOrbEntity;
import cn.lanvovik.magic_food_mod_1785506019.entity.SpicyStormEntity;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEffects;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J7, J8, J11, J14, J15, J17: spells cast at a target (a Glutton King 6 blocks in front, 80 health). */
class TargetSpellsTest {
    /**
     * A new host and king are built by setUp before every test.
     */
    private TestHost host;
    private GluttonKingEntity king;

    @BeforeEach
    void setUp() {
        host = new TestHost();
        // At (0.5, 6.5), which is 6 blocks along z from the caster at (0.5, 0.5).
        king = host.spawn(ModEntities.GLUTTON_KING.get(), 0.5, 6.5);
        quiet(king);
        // The target spells take whatever the caster faces; the refused-cast test turns away to
        // show this.
        host.look(king);
    }

    /** A still target: the king's own AI (recovery, spells) would blur the hit values. */
    private static void quiet(GluttonKingEntity mob) {
        mob.f_21345_.m_148105_().clear();
        mob.f_21346_.m_148105_().clear();
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        // Drops removed entities, so an apple or orb that has finished is not returned even while
        // the level still lists it.
        return host.level.getAllEntities().stream().filter(type::isInstance).map(type::cast).filter(e -> !e.m_213877_()).toList();
    }

    private void tickUntil(java.util.function.BooleanSupplier done, int max) {
        // The condition is checked before each tick, so the loop stops on the first tick it holds
        // and does not tick at all if it already holds.
        for (int i = 0; i < max && !done.getAsBoolean(); i++) host.tick(1);
        // Checked again after the loop, so running out of ticks fails the test instead of passing
        // quietly.
        assertTrue(done.getAsBoolean(), "did not happen within " + max + " ticks");
    }

    @Test
    void bigAppleFallsOnEnemyAndHealsAlly() {
        assertTrue(host.cast(ModSpells.BIG_APPLE.get(), 1));
        // get(0) needs this cast to have made exactly one apple by now.
        BigAppleEntity apple = all(BigAppleEntity.class).get(0);
        // The apple starts 20 blocks above the target's feet and is ticked until it lands and
        // removes itself.
        assertEquals(king.m_20186_() + 20, apple.m_20186_(), 1e-6);
        tickUntil(apple::m_213877_, 60);
        // enemy: (8 + 2*0) * 1.0 + (food 20 + floor(sat 5.0)) / 2 = 20.5 damage, plus one harmful effect
        assertEquals(80 - 20.5f, king.m_21223_(), 1e-4);
        assertTrue(king.m_21220_().stream().anyMatch(e -> e.m_19544_().m_19483_() == MobEffectCategory.HARMFUL));

        ServerPlayer ally = new ServerPlayer(host.level, "Ally");
        ally.m_6034_(-3.5, 0, 0.5);
        host.level.addPlayer(ally);
        ally.m_36324_().m_38705_(17); // below 18: no natural regeneration
        ally.m_21153_(5);
        // The caster's food is lowered to 4 and saturation to 0, so the heal is 10 instead of the
        // 20.5 from the first cast.
        host.player.m_36324_().m_38705_(4);
        host.player.m_36324_().m_38717_(0);
        // Clears the cooldown the first cast left so the same spell can be cast again at once;
        // mana is not refilled.
        MagicData.getPlayerMagicData(host.player).getPlayerCooldowns().getSpellCooldowns().clear();
        host.look(ally);
        assertTrue(host.cast(ModSpells.BIG_APPLE.get(), 1));
        // get(0) finds only the new apple because the first one removed itself on landing.
        BigAppleEntity healApple = all(BigAppleEntity.class).get(0);
        tickUntil(healApple::m_213877_, 60);
        // ally: healed by the same 8 * 1.0 + (4 + 0) / 2 = 10, plus Regeneration
        assertEquals(5 + 10f, ally.m_21223_(), 1e-4);
        assertTrue(ally.m_21023_(MobEffects.f_19605_));
    }

    @Test
    void chunbulaoRootsEachNonAlliedEntityNearTargetAfterLongCast() {
        // The second king is 2 blocks beside the first, inside the 4.5-block radius around the
        // target.
        GluttonKingEntity second = host.spawn(ModEntities.GLUTTON_KING.get(), 2.5, 6.5);
        quiet(second);
        assertTrue(host.cast(ModSpells.CHUNBULAO.get(), 1));
        // 24 ticks is one short of the 25-tick cast, so no roots may exist yet.
        host.tick(24);
        assertTrue(all(ChunBuLaoEntity.class).isEmpty(), "LONG cast: nothing before 25 ticks");
        host.tick(1);
        List<ChunBuLaoEntity> roots = all(ChunBuLaoEntity.class);
        // radius 3 + power 3 * 0.5 = 4.5 around the target: both kings, not the caster 6 blocks away
        assertEquals(2, roots.size());
        assertEquals(java.util.Set.of(king, second), java.util.Set.of(roots.get(0).getTarget(), roots.get(1).getTarget()));
        // damage: power 3 + (20 + 5) / 4 + 20 max health * 0.08 = 10.85 on root ticks 20, 40, ...
        host.tick(20);
        assertEquals(80 - 10.85f, king.m_21223_(), 1e-4);
        host.tick(20);
        assertEquals(80 - 2 * 10.85f, king.m_21223_(), 1e-4);
        assertEquals(80 - 2 * 10.85f, second.m_21223_(), 1e-4);
    }

    @Test
    void forceAppetiteWeakensTargetAndHurtsItWhileEating() {
        assertTrue(host.cast(ModSpells.FORCE_APPETITE.get(), 2));
        // level 2: duration 2 * 200 * 1.0 = 400, amplifier 1
        assertEquals(400, king.m_21124_(ModEffects.FORCE_APPETITE.get()).m_19557_());
        // attack damage 4 - 1.5 * 2 = 1; movement speed 0.25 * (1 - 0.08 * 2)
        assertEquals(1.0, king.m_21133_(Attributes.f_22281_), 1e-6);
        assertEquals(0.25 * 0.84, king.m_21133_(Attributes.f_22279_), 1e-6);
        host.tick(20); // effect ticks at duration 400 (and 380 next) while not eating: no harm
        assertEquals(80f, king.m_21223_());
        // The king is given an item and starts using it, so the next effect tick happens while it
        // is eating.
        king.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42436_));
        king.m_6672_(InteractionHand.MAIN_HAND);
        host.tick(1); // duration 380 while eating: 1 + amplifier 1 = 2 damage and nausea
        assertEquals(78f, king.m_21223_(), 1e-4);
        assertTrue(king.m_21023_(MobEffects.f_19604_));
    }

    @Test
    void acidSalivaOrbErodesTargetEvery20Ticks() {
        assertTrue(host.cast(ModSpells.ACID_SALIVA.get(), 1));
        // Ticks through the cast before looking for the orb; get(0) needs the orb to exist by
        // then.
        host.tick(15);
        SpellOrbEntity orb = all(SpellOrbEntity.class).get(0);
        tickUntil(orb::m_213877_, 40);
        // impact: flat 4 damage and ACID_EROSION amplifier 0
        assertEquals(76f, king.m_21223_(), 1e-4);
        assertEquals(0, king.m_21124_(ModEffects.ACID_EROSION.get()).m_19564_());
        // then 1.5 + amplifier 0 every 20 ticks
        host.tick(30);
        assertEquals(74.5f, king.m_21223_(), 1e-4);
        host.tick(20);
        assertEquals(73f, king.m_21223_(), 1e-4);

        // a player 16 blocks off: the lobbed orb, aimed at its eye, lands close enough to erode it
        ServerPlayer far = new ServerPlayer(host.level, "Far");
        // 8 blocks across and 14 ahead, about 16.1 blocks from the caster.
        far.m_6034_(8.5, 0, 14.5);
        host.level.addPlayer(far);
        host.look(far);
        // Clears the first cast's cooldown so the second ACID_SALIVA cast is accepted.
        MagicData.getPlayerMagicData(host.player).getPlayerCooldowns().getSpellCooldowns().clear();
        assertTrue(host.cast(ModSpells.ACID_SALIVA.get(), 1));
        host.tick(15);
        SpellOrbEntity farOrb = all(SpellOrbEntity.class).get(0);
        tickUntil(farOrb::m_213877_, 40);
        assertTrue(far.m_21023_(ModEffects.ACID_EROSION.get()));
    }

    @Test
    void forceAppetiteIsRefusedWithNoTargetInSight() {
        // A 180-degree turn puts the king behind the caster, so no target is found.
        host.player.m_146922_(180); // facing away from the king
        MagicData data = MagicData.getPlayerMagicData(host.player);
        assertFalse(host.cast(ModSpells.FORCE_APPETITE.get(), 1));
        // 100 is the starting mana (the default max), so a refused cast spends no mana and sets no
        // cooldown.
        assertEquals(100f, data.getMana());
        assertTrue(data.getPlayerCooldowns().getSpellCooldowns().isEmpty());
    }

    @Test
    void sugarFrostOrbSlowsTargetAndItsCasting() {
        assertTrue(host.cast(ModSpells.SUGAR_FROST.get(), 1));
        host.tick(15);
        SpellOrbEntity orb = all(SpellOrbEntity.class).get(0);
        tickUntil(orb::m_213877_, 40);
        assertTrue(king.m_21023_(ModEffects.SUGAR_FROST.get()));
        // Health is unchanged because the frost orb deals no damage.
        assertEquals(80f, king.m_21223_());
        // movement 0.25 * (1 - 0.6); cast time reduction 1 - 0.5 makes a 15-tick cast (int) (15 * 1.5) = 22
        assertEquals(0.25 * 0.4, king.m_21133_(Attributes.f_22279_), 1e-6);
        // The cast time is asked with the king as caster, so this shows the effect's attribute
        // change reaching the king's own casting.
        assertEquals(22, ModSpells.ACID_SALIVA.get().getEffectiveCastTime(1, king));
    }

    @Test
    void spicyStormHitsTargetAndFollowsIt() {
        assertTrue(host.cast(ModSpells.SPICY_STORM.get(), 1));
        host.tick(20);
        // damage (6 + 2*0) * 1.0 * 1.5 = 9, fire, slowness and cough
        assertEquals(71f, king.m_21223_(), 1e-4);
        assertTrue(king.m_6060_());
        assertTrue(king.m_21023_(MobEffects.f_19597_));
        assertTrue(king.m_21023_(ModEffects.COUGH.get()));
        SpicyStormEntity storm = all(SpicyStormEntity.class).get(0);
        assertSame(king, storm.getTrackTarget());
        // Moves the king 4 blocks along x to check that the storm follows it.
        king.m_6034_(4.5, 0, 6.5);
        host.tick(15); // 4 blocks at 0.35 per tick
        // Within 1 block after 15 ticks: 15 * 0.35 = 5.25 blocks of travel covers the 4-block gap.
        assertTrue(storm.m_20270_(king) <= 1.0 + 1e-6);
        host.tick(100); // fire (100 ticks) has run out
        // Waits until the storm's f_19797_ is one past a multiple of 20, so the next 20 ticks hold
        // exactly one hit.
        tickUntil(() -> storm.f_19797_ % 20 == 1, 20);
        float before = king.m_21223_();
        host.tick(20);
        // one storm hit per 20 ticks: 9 * 0.4 = 3.6
        assertEquals(before - 3.6f, king.m_21223_(), 1e-4);
    }
}
