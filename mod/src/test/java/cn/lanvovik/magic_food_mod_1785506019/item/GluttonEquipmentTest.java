package cn.lanvovik.magic_food_mod_1785506019.item;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.magic_food_mod_1785506019.TestHost;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModAttributes;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.item.UpgradeOrbItem;
import io.redspace.ironsspellbooks.registries.UpgradeOrbTypeRegistry.UpgradeOrbType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class GluttonEquipmentTest {

    /** Asserts glutton spell power, max mana, spell power and armour of the player. */
    private static void assertStats(ServerPlayer p, double glutton, double mana, double power, double armor) {
        assertEquals(glutton, p.m_21133_(ModAttributes.GLUTTON_SPELL_POWER.get()), 1e-6, "glutton spell power");
        assertEquals(mana, p.m_21133_(AttributeRegistry.MAX_MANA.get()), 1e-6, "max mana");
        assertEquals(power, p.m_21133_(AttributeRegistry.SPELL_POWER.get()), 1e-6, "spell power");
        assertEquals(armor, p.m_21133_(Attributes.f_22284_), 1e-6, "armor");
    }

    /** J20: pieces in their own slots stack their bonuses; the same piece in the main hand gives none. */
    @Test
    void armourPiecesGiveBonusesOnlyInTheirSlot() {
        ServerPlayer p = new TestHost().player;
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.GLUTTON_HELMET.get()));
        assertStats(p, 1.0, 100.0, 1.0, 0.0);

        p.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        p.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.GLUTTON_HELMET.get()));
        p.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.GLUTTON_CHESTPLATE.get()));
        // two pieces: glutton 1 + 2*0.1, mana 100 + 2*425, spell power 1 + 2*0.1, armour 3 + 6
        assertStats(p, 1.2, 950.0, 1.2, 9.0);
    }

    /** J21: the crown on the head and in a curio slot gives its bonuses; the broken crown gives none. */
    @Test
    void crownOnHeadOrCurioAndBrokenCrown() {
        ServerPlayer p = new TestHost().player;
        p.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.GLUTTON_CROWN_BROKEN.get()));
        assertTrue(CuriosApi.equip(p, new ItemStack(ModItems.GLUTTON_CROWN_BROKEN.get())));
        assertStats(p, 1.0, 100.0, 1.0, 0.0);

        p.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.GLUTTON_CROWN.get()));
        // glutton 1 + 0.4, mana 100 + 600, spell power 1 + 0.3, helmet armour 6
        assertStats(p, 1.4, 700.0, 1.3, 6.0);

        p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        assertTrue(CuriosApi.equip(p, new ItemStack(ModItems.GLUTTON_CROWN.get())));
        // the same bonuses without the helmet armour
        assertStats(p, 1.4, 700.0, 1.3, 0.0);

        // a second crown on the head stacks with the curio one, and taking it off leaves the curio's
        p.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.GLUTTON_CROWN.get()));
        assertStats(p, 1.8, 1300.0, 1.6, 6.0);
        p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        assertStats(p, 1.4, 700.0, 1.3, 0.0);
    }

    /** J22: spellbook in a curio slot, staff in the main hand, and the upgrade orb's type. */
    @Test
    void spellbookStaffAndUpgradeOrb() {
        ServerPlayer p = new TestHost().player;
        assertTrue(CuriosApi.equip(p, new ItemStack(ModItems.GLUTTON_SPELLBOOK.get())));
        // glutton 1 + 0.1, mana 100 + 200
        assertStats(p, 1.1, 300.0, 1.0, 0.0);

        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.GLUTTON_STAFF.get()));
        // staff adds glutton 0.1 of base (1 + 0.1 + 0.1), spell power 1 + 0.15
        assertStats(p, 1.2, 300.0, 1.15, 0.0);
        assertEquals(1.1, p.m_21133_(AttributeRegistry.CAST_TIME_REDUCTION.get()), 1e-6);
        assertEquals(1.1, p.m_21133_(AttributeRegistry.COOLDOWN_REDUCTION.get()), 1e-6);
        // attack damage: player base 1 + tier 5
        assertEquals(6.0, p.m_21133_(Attributes.f_22281_), 1e-6);

        UpgradeOrbType orb = ((UpgradeOrbItem) ModItems.GLUTTON_UPGRADE_ORB.get()).getUpgradeOrbType();
        assertSame(ModAttributes.GLUTTON_SPELL_POWER.get(), orb.attribute());
        assertEquals(AttributeModifier.Operation.MULTIPLY_BASE, orb.operation());
        assertEquals(0.05, orb.amount(), 1e-9);
    }
}
