/*
 * Drives the open_wide spell through its whole round trip in a TestHost world: a cast at a target
 * opens the food selection screen, the test renders and clicks it as a player would, and the
 * resulting SelectFoodPacket makes the server take one food and hurt an enemy or buff an ally.
 * Foods are gathered from the player's inventory and from Sophisticated Backpacks carried there.
 * Other tests send packets by hand to show the server acts only on the cast it has pending, and
 * check the action-bar messages when there is no target or no food.
 */
package cn.lanvovik.magic_food_mod_1785506019.spell;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.magic_food_mod_1785506019.TestHost;
import cn.lanvovik.magic_food_mod_1785506019.client.FoodSelectScreen;
import cn.lanvovik.magic_food_mod_1785506019.entity.GluttonKingEntity;
import cn.lanvovik.magic_food_mod_1785506019.network.NetworkHandler;
import cn.lanvovik.magic_food_mod_1785506019.network.OpenFoodSelectPacket;
import cn.lanvovik.magic_food_mod_1785506019.network.SelectFoodPacket;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.locale.Language;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.p3pp3rf1y.sophisticatedbackpacks.SophisticatedBackpacks;
import net.p3pp3rf1y.sophisticatedbackpacks.api.CapabilityBackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J12: open_wide through the packet round trip and the food wheel. */
class OpenWideTest {
    /**
     * Rebuilt before each test by setUp, along with a king at 0.5, 6.5.
     */
    private TestHost host;
    private GluttonKingEntity king;

    @BeforeEach
    void setUp() {
        host = new TestHost();
        king = host.spawn(ModEntities.GLUTTON_KING.get(), 0.5, 6.5);
        king.f_21345_.m_148105_().clear(); // a still target: no recovery or spells of its own
        king.f_21346_.m_148105_().clear();
    }

    private Screen screen() {
        // The client's open screen; the tests take null to mean nothing is open.
        return Minecraft.m_91087_().f_91080_;
    }

    /** Clicks entry i of n as a player does: hover it (render) then click, at its icon centre from the screen's layout. */
    private void clickEntry(int i, int n) {
        Screen s = screen();
        // Entries sit on a ring that starts straight up (minus 90 degrees) and runs clockwise,
        // radius 40 plus 1.5 per entry; for n = 2, entry 1 is at 90 degrees with r = 43, so 43
        // pixels below the centre.
        double theta = Math.toRadians(360.0 / n) * i - Math.PI / 2, r = 40.0 + n * 1.5;
        int x = s.f_96543_ / 2 + (int) (Math.cos(theta) * r), y = s.f_96544_ / 2 + (int) (Math.sin(theta) * r);
        // Rendering at the cursor comes before the click, in the same order as a player who hovers
        // and then clicks.
        s.m_88315_(new GuiGraphics(), x, y, 0);
        s.m_6375_(x, y, 0);
    }

    private String msg(String key) {
        // Looks up the translated text for a key, so message checks match whatever the current
        // language gives.
        return Language.m_128107_().m_6834_(key);
    }

    @Test
    void pickedFoodHurtsEnemyAndBuffsAlly() {
        // Two of one food in inventory slot 0 and two of another in slot 3 of a backpack, so the
        // wheel has one entry from each place.
        host.player.m_150109_().m_6836_(0, new ItemStack(Items.f_42677_, 2));
        ItemStack backpack = new ItemStack(SophisticatedBackpacks.BACKPACK.get());
        // The backpack's item handler is reached through its capability; orElseThrow fails the
        // test if the capability is missing.
        InventoryHandler bag = backpack.getCapability(CapabilityBackpackWrapper.BACKPACK_WRAPPER_CAPABILITY).resolve().orElseThrow().getInventoryHandler();
        bag.insertItem(3, new ItemStack(Items.f_42436_, 2), false);
        host.player.m_150109_().m_6836_(1, backpack);

        host.look(king);
        assertTrue(host.cast(ModSpells.OPEN_WIDE.get(), 1));
        assertInstanceOf(FoodSelectScreen.class, screen());
        GuiGraphics g = new GuiGraphics();
        screen().m_88315_(g, 0, 0, 0);
        // The render records the drawn stacks in g.items; the order shows the inventory food
        // listed before the backpack food.
        assertEquals(List.of(Items.f_42677_, Items.f_42436_), g.items.stream().map(ItemStack::m_41720_).toList());

        clickEntry(1, 2); // the golden apple in the backpack
        assertNull(screen());
        assertEquals(1, bag.getStackInSlot(3).m_41613_());
        assertEquals(2, host.player.m_150109_().m_8020_(0).m_41613_());
        // enemy: power (6 + 2*0) * 1.0 * (nutrition 4 + saturation 1.2 * 3) / 10 = 4.56, and a harmful effect
        assertEquals(80 - 4.56f, king.m_21223_(), 1e-4);
        assertTrue(hasEffect(king, MobEffectCategory.HARMFUL));

        // A second player joins the level near the caster; the food picked for it is expected to
        // buff, not hurt.
        ServerPlayer ally = new ServerPlayer(host.level, "Ally");
        ally.m_6034_(-3.5, 0, 0.5);
        host.level.addPlayer(ally);
        host.look(ally);
        // Spell cooldowns are cleared so the second cast is not refused.
        MagicData.getPlayerMagicData(host.player).getPlayerCooldowns().getSpellCooldowns().clear();
        assertTrue(host.cast(ModSpells.OPEN_WIDE.get(), 1));
        clickEntry(0, 2); // the golden carrot in the inventory
        assertEquals(1, host.player.m_150109_().m_8020_(0).m_41613_());
        assertEquals(20f, ally.m_21223_());
        assertTrue(hasEffect(ally, MobEffectCategory.BENEFICIAL));
    }

    /** Each food lists under the backpack it is in, and is taken from that backpack. */
    @Test
    void pickedFoodComesFromItsOwnBackpack() {
        // Two backpacks in inventory slots 1 and 2 each hold the same food in their slot 0, 2 in
        // the first and 5 in the second.
        InventoryHandler first = backpackIn(1), second = backpackIn(2);
        first.insertItem(0, new ItemStack(Items.f_42677_, 2), false);
        second.insertItem(0, new ItemStack(Items.f_42677_, 5), false);
        host.look(king);
        assertTrue(host.cast(ModSpells.OPEN_WIDE.get(), 1));
        // Entry 1 of 2 is the second backpack's food, so only that stack drops, from 5 to 4.
        clickEntry(1, 2);
        assertEquals(2, first.getStackInSlot(0).m_41613_());
        assertEquals(4, second.getStackInSlot(0).m_41613_());
    }

    /**
     * Puts a new backpack in the given inventory slot and returns its item handler, through which
     * the test fills it.
     */
    private InventoryHandler backpackIn(int slot) {
        ItemStack backpack = new ItemStack(SophisticatedBackpacks.BACKPACK.get());
        host.player.m_150109_().m_6836_(slot, backpack);
        return backpack.getCapability(CapabilityBackpackWrapper.BACKPACK_WRAPPER_CAPABILITY).resolve().orElseThrow().getInventoryHandler();
    }

    /** The server feeds only for a cast it made, at that cast's level and target, once. */
    @Test
    void packetsNotFromACastAreIgnored() {
        // Three of one food in inventory slot 0 for the unrequested packets to try to take.
        host.player.m_150109_().m_6836_(0, new ItemStack(Items.f_42677_, 3));
        // A select packet with no cast behind it: the king's health and the stack must stay as
        // they were.
        NetworkHandler.CHANNEL.sendToServer(new SelectFoodPacket("main", 0, 5, king.m_20148_()));
        assertEquals(80f, king.m_21223_());
        assertEquals(3, host.player.m_150109_().m_8020_(0).m_41613_());
        // the open-screen packet arriving at the server opens nothing
        NetworkHandler.CHANNEL.sendToServer(new OpenFoodSelectPacket(1, king.m_20148_()));
        assertNull(screen());

        host.look(king);
        assertTrue(host.cast(ModSpells.OPEN_WIDE.get(), 1));
        // This packet names level 5 and the caster's own id, yet the damage below is level 1 on
        // the king, so the server uses the level and target it stored when the cast was made.
        NetworkHandler.CHANNEL.sendToServer(new SelectFoodPacket("main", 0, 5, host.player.m_20148_()));
        // level 1 on the king: 6 * 1.0 * (golden carrot 6 + 1.2 * 3) / 10 = 5.76
        assertEquals(80 - 5.76f, king.m_21223_(), 1e-4);
        // A second select for the same cast does nothing: health stays and the stack went from 3
        // to 2 only once.
        NetworkHandler.CHANNEL.sendToServer(new SelectFoodPacket("main", 0, 1, king.m_20148_()));
        assertEquals(80 - 5.76f, king.m_21223_(), 1e-4);
        assertEquals(2, host.player.m_150109_().m_8020_(0).m_41613_());
    }

    private static boolean hasEffect(LivingEntity e, MobEffectCategory category) {
        // Matches an active effect of the given category whose remaining duration is exactly 200
        // ticks.
        return e.m_21220_().stream().anyMatch(i -> i.m_19544_().m_19483_() == category && i.m_19557_() == 200);
    }

    @Test
    void noFoodAndNoTargetGiveTheirMessages() {
        // no target in sight: the cast tells the player and opens nothing
        host.player.m_146922_(180);
        assertTrue(host.cast(ModSpells.OPEN_WIDE.get(), 1));
        assertEquals(msg("ui.bigeater_magic.open_wide_notarget"), host.player.lastActionBarMessage.getString());
        assertNull(screen());

        // the listed food is gone by the time it is picked
        MagicData.getPlayerMagicData(host.player).getPlayerCooldowns().getSpellCooldowns().clear();
        host.player.m_150109_().m_6836_(0, new ItemStack(Items.f_42677_));
        host.look(king);
        assertTrue(host.cast(ModSpells.OPEN_WIDE.get(), 1));
        // The food is emptied after the screen has listed it, so the click finds nothing to take.
        host.player.m_150109_().m_6836_(0, ItemStack.f_41583_);
        clickEntry(0, 1);
        assertEquals(msg("ui.bigeater_magic.open_wide_nofood"), host.player.lastActionBarMessage.getString());
        assertEquals(80f, king.m_21223_());

        // the target is gone by the time the food is picked: the food stays
        MagicData.getPlayerMagicData(host.player).getPlayerCooldowns().getSpellCooldowns().clear();
        host.player.m_150109_().m_6836_(0, new ItemStack(Items.f_42677_));
        assertTrue(host.cast(ModSpells.OPEN_WIDE.get(), 1));
        // Removing the king between cast and click shows the server checks the stored target again
        // when the packet arrives.
        king.m_146870_();
        clickEntry(0, 1);
        assertEquals(msg("ui.bigeater_magic.open_wide_notarget"), host.player.lastActionBarMessage.getString());
        // The single food is still there, so nothing is taken when the target is gone.
        assertEquals(1, host.player.m_150109_().m_8020_(0).m_41613_());
    }
}
