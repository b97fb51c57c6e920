package cn.lanvovik.magic_food_mod_1785506019.item;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModAttributes;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.item.UpgradeOrbItem;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;
import io.redspace.ironsspellbooks.item.weapons.StaffItem;
import io.redspace.ironsspellbooks.item.weapons.StaffTier;
import io.redspace.ironsspellbooks.registries.UpgradeOrbTypeRegistry;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All items are registered in one namespace. No entry exists until register(bus) has run.
 */
public class ModItems {

    /**
     * Every item is registered under the bigeater_magic namespace. The RegistryObjects below
     * resolve only after register() has hooked this into the mod event bus.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "bigeater_magic");

    /**
     * Each food item holds the ModSpells supplier of the same name. That supplier is only resolved
     * when getSpell is called, not during registration.
     */
    public static final RegistryObject<Item> MAGIC_FOOD = ITEMS.register("magic_food",
    () -> new MagicFoodItem(new Item.Properties().m_41487_(1), ModSpells.MAGIC_FOOD));

    public static final RegistryObject<Item> MAGIC_FOOD_GROUP = ITEMS.register("magic_food_group",
    () -> new MagicFoodItem(new Item.Properties().m_41487_(1), ModSpells.MAGIC_FOOD_GROUP));

    public static final RegistryObject<Item> MAGIC_FOOD_SATURATION = ITEMS.register("magic_food_saturation",
    () -> new MagicFoodItem(new Item.Properties().m_41487_(1), ModSpells.MAGIC_FOOD_SATURATION));

    public static final RegistryObject<Item> FOOD_STRENGTH = ITEMS.register("food_strength",
    () -> new MagicFoodItem(new Item.Properties().m_41487_(1), ModSpells.FOOD_STRENGTH));

    public static final RegistryObject<Item> FOOD_AURA = ITEMS.register("food_aura",
    () -> new MagicFoodItem(new Item.Properties().m_41487_(1), ModSpells.FOOD_AURA));

    public static final RegistryObject<Item> BIG_APPLE = ITEMS.register("big_apple",
    () -> new MagicFoodItem(new Item.Properties().m_41487_(1), ModSpells.BIG_APPLE));

    public static final RegistryObject<Item> CHUNBULAO = ITEMS.register("chunbulao",
    () -> new MagicFoodItem(new Item.Properties().m_41487_(1), ModSpells.CHUNBULAO));

    public static final RegistryObject<Item> GLUTTON_HELMET = ITEMS.register("glutton_helmet",
            () -> new GluttonArmorItem(ArmorItem.Type.HELMET, new Item.Properties()));

    public static final RegistryObject<Item> GLUTTON_CHESTPLATE = ITEMS.register("glutton_chestplate",
            () -> new GluttonArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()));

    public static final RegistryObject<Item> GLUTTON_LEGGINGS = ITEMS.register("glutton_leggings",
            () -> new GluttonArmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties()));

    public static final RegistryObject<Item> GLUTTON_BOOTS = ITEMS.register("glutton_boots",
            () -> new GluttonArmorItem(ArmorItem.Type.BOOTS, new Item.Properties()));

    /**
     * The spellbook, staff and both crowns stack to 1.
     */
    public static final RegistryObject<Item> GLUTTON_SPELLBOOK = ITEMS.register("glutton_spellbook",
            () -> new GluttonSpellbookItem(new Item.Properties().m_41487_(1)));

    /**
     * The orb type is referenced by the key glutton_power in the upgrade orb type registry, so
     * that key must be registered there.
     * The orb's effect comes from the glutton_power key in the upgrade orb registry, so that entry
     * must exist.
     */
    public static final RegistryObject<Item> GLUTTON_UPGRADE_ORB = ITEMS.register("glutton_upgrade_orb",
            () -> new UpgradeOrbItem(new Item.Properties().m_41497_(Rarity.UNCOMMON),
                    ResourceKey.m_135785_(UpgradeOrbTypeRegistry.UPGRADE_ORB_REGISTRY_KEY,
                            MagicFoodMod.id("glutton_power"))));

    /**
     * Plain item with no behaviour of its own. GluttonTyrantTransformEvents consumes it to turn a
     * king into a tyrant.
     */
    public static final RegistryObject<Item> GLUTTON_RUNE = ITEMS.register("glutton_rune",
            () -> new Item(new Item.Properties()));

    /**
     * All four modifiers use MULTIPLY_BASE, so each adds amount times the base value. With a base
     * spell power of 1.0, the last entry adds 0.15. The tier is built when the class loads, not
     * deferred like the entries, and the staff shares it.
     * Each bonus multiplies the attribute's base value. For example, a base spell power of 1.0
     * becomes 1.15, and cooldown reduction gains 10% of its base.
     */
    private static final StaffTier GLUTTON_STAFF_TIER = new StaffTier(
            5.0f,
            -3.0f,
            new AttributeContainer[]{
                    new AttributeContainer(AttributeRegistry.CAST_TIME_REDUCTION, 0.1, AttributeModifier.Operation.MULTIPLY_BASE),
                    new AttributeContainer(AttributeRegistry.COOLDOWN_REDUCTION, 0.1, AttributeModifier.Operation.MULTIPLY_BASE),
                    new AttributeContainer(ModAttributes.GLUTTON_SPELL_POWER, 0.1, AttributeModifier.Operation.MULTIPLY_BASE),
                    new AttributeContainer(AttributeRegistry.SPELL_POWER, 0.15, AttributeModifier.Operation.MULTIPLY_BASE)
            }
    );

    public static final RegistryObject<Item> GLUTTON_STAFF = ITEMS.register("glutton_staff",
            () -> new StaffItem(new Item.Properties().m_41487_(1), GLUTTON_STAFF_TIER));

    public static final RegistryObject<Item> GLUTTON_CROWN = ITEMS.register("glutton_crown",
            () -> new GluttonCrownItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> GLUTTON_CROWN_BROKEN = ITEMS.register("glutton_crown_broken",
            () -> new GluttonCrownBrokenItem(new Item.Properties().m_41487_(1)));

    /**
     * Plain item with no behaviour defined here.
     * Only this entry passes 16, where the other single-item entries pass 1.
     */
    public static final RegistryObject<Item> GLUTTON_CORE = ITEMS.register("glutton_core",
            () -> new Item(new Item.Properties().m_41487_(16)));

    /**
     * The entity type is passed as a RegistryObject, not resolved, so the egg can be built before
     * the entity type exists.
     * The two ints are passed as backgroundColor and highlightColor, in that order.
     */
    public static final RegistryObject<Item> GLUTTON_KING_SPAWN_EGG = ITEMS.register("glutton_king_spawn_egg",
            () -> new ModSpawnEggItem(ModEntities.GLUTTON_KING, 0xC8A23D, 0x3E7A3A,
                    new Item.Properties()));

    public static final RegistryObject<Item> GLUTTON_TYRANT_SPAWN_EGG = ITEMS.register("glutton_tyrant_spawn_egg",
            () -> new ModSpawnEggItem(ModEntities.GLUTTON_TYRANT, 0x6B1D1D, 0xFF4FD8,
                    new Item.Properties()));

    /**
     * Call this once with the bus before any RegistryObject here is read. Until then, get() has
     * nothing to return.
     * Call once, with the mod event bus, during mod construction.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
