/*
 * Exercises the glutton king and tyrant mobs inside a TestHost world: spawning a king from its
 * egg, turning a king into a tyrant with a rune, the tyrant's health-driven phases and its
 * last-phase area hit, and how its timers reach a client copy and its phase survives a save and
 * load. Each test builds its own host and advances it with tick so AI goals, spells and
 * transitions run. Private tyrant state is read by reflection through the field helper, so
 * renaming those fields breaks these tests.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.magic_food_mod_1785506019.TestHost;
import cn.lanvovik.magic_food_mod_1785506019.item.ModItems;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModAttributes;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class GluttonMobsTest {

    /**
     * Scans every entity in the host level, keeping and casting those of the given class, so
     * callers get a typed list.
     */
    private static <T> List<T> all(TestHost host, Class<T> type) {
        return host.level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** J23: the spawn egg makes a king in glutton armour that fights back with glutton attack spells. */
    @Test
    void kingFromEggWearsGluttonArmourAndCastsAtItsAttacker() {
        TestHost host = new TestHost();
        ItemStack egg = new ItemStack(ModItems.GLUTTON_KING_SPAWN_EGG.get());
        host.player.m_8061_(EquipmentSlot.MAINHAND, egg);
        egg.m_41682_(host.level, host.player, InteractionHand.MAIN_HAND);

        List<GluttonKingEntity> kings = all(host, GluttonKingEntity.class);
        // Exactly one king must appear; none or a second spawn fails here.
        assertEquals(1, kings.size());
        GluttonKingEntity king = kings.get(0);
        assertSame(ModItems.GLUTTON_HELMET.get(), king.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertSame(ModItems.GLUTTON_CHESTPLATE.get(), king.m_6844_(EquipmentSlot.CHEST).m_41720_());
        assertSame(ModItems.GLUTTON_LEGGINGS.get(), king.m_6844_(EquipmentSlot.LEGS).m_41720_());
        assertSame(ModItems.GLUTTON_BOOTS.get(), king.m_6844_(EquipmentSlot.FEET).m_41720_());
        // four pieces: 1 + 4*0.1
        assertEquals(1.4, king.m_21133_(ModAttributes.GLUTTON_SPELL_POWER.get()), 1e-6);
        assertEquals(0.25, king.m_21133_(Attributes.f_22279_), 1e-6);

        // the player hits the king: it turns on the player and hits it with a glutton attack spell
        host.tick(5);
        king.m_6469_(host.level.m_269111_().m_269075_(host.player), 1.0F);
        host.tick(1);
        assertSame(host.player, king.m_5448_());
        // The 200 ticks are the window for the king's spell to land; player health under its full
        // 20 and the player's record of the king show it did.
        host.tick(200);
        assertTrue(host.player.m_21223_() < 20.0F);
        assertSame(king, host.player.m_21188_());
    }

    /** J24: a glutton rune used on a king turns it into the tyrant, whose boss bar shows the player. */
    @Test
    void runeTurnsKingIntoTyrant() throws Exception {
        TestHost host = new TestHost();
        // Placed at 3.5, 0.5 so the position checks below can show the tyrant appears where the
        // king stood.
        GluttonKingEntity king = host.spawn(ModEntities.GLUTTON_KING.get(), 3.5, 0.5);
        // Two runes, so a count of 1 afterwards shows exactly one was used up.
        ItemStack runes = new ItemStack(ModItems.GLUTTON_RUNE.get(), 2);
        host.player.m_8061_(EquipmentSlot.MAINHAND, runes);
        host.player.interactOn(king, InteractionHand.MAIN_HAND);

        assertTrue(king.m_213877_());
        assertEquals(1, runes.m_41613_());
        List<GluttonTyrantEntity> tyrants = all(host, GluttonTyrantEntity.class);
        assertEquals(1, tyrants.size());
        GluttonTyrantEntity tyrant = tyrants.get(0);
        assertEquals(3.5, tyrant.m_20185_(), 1e-9);
        assertEquals(0.5, tyrant.m_20189_(), 1e-9);
        // The private bossEvent field is read by name; the player must already be among the bar's
        // players right after the change.
        assertTrue(((ServerBossEvent) field(GluttonTyrantEntity.class, tyrant, "bossEvent")).m_8324_().contains(host.player));
    }

    /** J24 rules: phases switch at 60% and 30% health after the transition; the last phase devours. */
    @Test
    void tyrantPhasesAndDevour() {
        TestHost host = new TestHost();
        host.player.m_150110_().f_35937_ = true; // creative: the boss leaves the player alone
        GluttonTyrantEntity tyrant = host.spawn(ModEntities.GLUTTON_TYRANT.get(), 5.5, 0.5);
        // A generic source carries no attacker, so these hits only move health and give the tyrant
        // no one to turn on.
        var generic = host.level.m_269111_().generic();

        tyrant.m_6469_(generic, 350.0F); // 550 > 900 * 0.6 = 540
        // Thirty ticks pass with no transition, showing health just above the threshold does not
        // start one.
        host.tick(30);
        assertEquals(0, tyrant.getPhase());
        tyrant.m_6469_(generic, 20.0F); // 530 <= 540
        host.tick(1);
        assertTrue(tyrant.isTransitioning());
        assertFalse(tyrant.m_6469_(generic, 10.0F)); // no damage during the transition
        // The transition lasts through these 60 ticks, after which phase 1 is set.
        host.tick(60);
        assertEquals(1, tyrant.getPhase());

        tyrant.m_6469_(generic, 255.0F); // 275 > 900 * 0.3 = 270
        host.tick(30);
        assertEquals(1, tyrant.getPhase());
        tyrant.m_6469_(generic, 10.0F); // 265 <= 270
        // Sixty-one ticks, one for the health check to start the transition plus its 60, the same
        // 1 then 60 as the first switch.
        host.tick(61);
        assertEquals(2, tyrant.getPhase());

        // every third melee swing in the last phase also hits everything within 5 blocks for 8 and heals 20
        GluttonKingEntity victim = host.spawn(ModEntities.GLUTTON_KING.get(), tyrant.m_20185_() + 2, tyrant.m_20189_());
        GluttonKingEntity bystander = host.spawn(ModEntities.GLUTTON_KING.get(), tyrant.m_20185_(), tyrant.m_20189_() + 3);
        // Two plain swings first: the bystander keeps its 80 health, so the area hit waits for the
        // third.
        tyrant.m_7327_(victim);
        tyrant.m_7327_(victim);
        assertEquals(80.0F, bystander.m_21223_());
        // Health is taken just before the third swing so the heal of 20 is measured from it.
        float before = tyrant.m_21223_();
        tyrant.m_7327_(victim);
        assertEquals(80.0F - 8.0F, bystander.m_21223_());
        assertEquals(before + 20.0F, tyrant.m_21223_());
        assertTrue(victim.m_20094_() > 0);
    }

    /**
     * Reads a private field by name, with setAccessible lifting the access check; a renamed field
     * throws NoSuchFieldException and fails the test.
     */
    private static Object field(Class<?> owner, Object of, String name) throws Exception {
        var field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(of);
    }

    /** J24: a client's copy starts the transition, roar and attack the server starts; a reload keeps the phase's size and bar. */
    @Test
    void tyrantTimersReachClientsAndPhaseSurvivesReload() throws Exception {
        TestHost host = new TestHost();
        host.player.m_150110_().f_35937_ = true;
        GluttonTyrantEntity tyrant = host.spawn(ModEntities.GLUTTON_TYRANT.get(), 5.5, 0.5);
        // A second tyrant on its own level created with true; it learns of the server tyrant only
        // through what deliver forwards.
        GluttonTyrantEntity client = ModEntities.GLUTTON_TYRANT.get().m_20615_(new Level(true) {});
        // Forwards each event the server level queued for the server tyrant to the client copy,
        // then clears the queue so the next run forwards only newer events.
        Runnable deliver = () -> {
            host.level.entityEvents.stream().filter(e -> e.getKey() == tyrant).forEach(e -> client.m_7822_(e.getValue()));
            host.level.entityEvents.clear();
        };

        // 900 - 370 = 530, so the transition starts on the next tick.
        tyrant.m_6469_(host.level.m_269111_().generic(), 370.0F); // 530 <= 540
        host.tick(1);
        deliver.run();
        assertTrue(client.isTransitioning());
        host.tick(60);
        deliver.run();
        assertFalse(client.isTransitioning());
        assertEquals(36, field(GluttonTyrantEntity.class, client, "roarAnimTime"));
        // A melee hit on a fresh king two blocks from the tyrant should queue the event the client
        // turns into a 20-tick attack timer.
        tyrant.m_7327_(host.spawn(ModEntities.GLUTTON_KING.get(), 7.5, 0.5));
        deliver.run();
        assertEquals(20, client.getAttackAnimTime());

        // The server tyrant is saved into a new tag and loaded into a fresh tyrant on the server
        // level; phase, size and bar colour must all come back from that tag.
        GluttonTyrantEntity loaded = ModEntities.GLUTTON_TYRANT.get().m_20615_(host.level);
        loaded.m_20258_(tyrant.m_20240_(new CompoundTag()));
        assertEquals(1, loaded.getPhase());
        assertEquals(3.0F, loaded.m_20205_());
        // The colour is read from BossEvent itself, so this takes two reflective reads: the
        // tyrant's bar, then the bar's colour field.
        assertEquals(BossEvent.BossBarColor.PURPLE, field(BossEvent.class, field(GluttonTyrantEntity.class, loaded, "bossEvent"), "f_18842_"));
    }
}
