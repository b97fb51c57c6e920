/*
 * Registers the glutton school's spells with Iron's Spellbooks through a single DeferredRegister
 * under the bigeater_magic namespace. Each field pairs a registry path with a constructor
 * reference, so no spell object exists until register has attached SPELLS to the mod event bus and
 * Forge fires the registry event. After that, every RegistryObject resolves to one shared
 * instance, and other code reaches a spell through these fields.
 */
package cn.lanvovik.magic_food_mod_1785506019.registry;

import cn.lanvovik.magic_food_mod_1785506019.spell.AcidSalivaSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.BigAppleSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.BitterSweetSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.ChunBuLaoSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.DevourSpaceSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.DevourSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.DevourTimeSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.FoodAuraSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.FoodStrengthSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.ForceAppetiteSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.MagicFoodGroupSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.MagicFoodSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.OpenWideSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.SaltedFishSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.SaturationSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.SpicyStormSpell;
import cn.lanvovik.magic_food_mod_1785506019.spell.SugarFrostSpell;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * 法术注册表。
 * 注册饱魂学派所有技能。每个技能以 RegistryObject 形式导出，
 * 供其他代码统一引用同一份注册结果。
 *
 * 覆盖范围：
 * - 基础法术：MAGIC_FOOD / MAGIC_FOOD_GROUP / MAGIC_FOOD_SATURATION
 * - 食物增益：FOOD_STRENGTH / FOOD_AURA
 * - 召唤系列：BIG_APPLE / CHUNBULAO
 * - 其他：DEVOUR_TIME / DEVOUR_SPACE / FORCE_APPETITE / OPEN_WIDE
 *   / DEVOUR / ACID_SALIVA / SUGAR_FROST / BITTER_SWEET / SPICY_STORM / SALTED_FISH
 */
public class ModSpells {

    /**
     * The namespace is a literal here, so entries become bigeater_magic:<path>. Where a spell
     * class is shown, its SPELL_NAME repeats the path used below (big_apple, chunbulao, devour,
     * food_strength), so renaming one side means renaming the other.
     */
    public static final DeferredRegister<AbstractSpell> SPELLS =
            DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, "bigeater_magic");

    /**
     * Passing MagicFoodSpell::new rather than an instance defers construction until
     * DeferredRegister calls the supplier during registration; reusing a path already registered
     * in SPELLS is rejected by DeferredRegister.
     */
    public static final RegistryObject<AbstractSpell> MAGIC_FOOD = SPELLS.register("magic_food", MagicFoodSpell::new);
    public static final RegistryObject<AbstractSpell> MAGIC_FOOD_GROUP = SPELLS.register("magic_food_group", MagicFoodGroupSpell::new);
    /**
     * The registry ID carries the path magic_food_saturation, not the class name SaturationSpell.
     */
    public static final RegistryObject<AbstractSpell> MAGIC_FOOD_SATURATION = SPELLS.register("magic_food_saturation", SaturationSpell::new);
    public static final RegistryObject<AbstractSpell> FOOD_STRENGTH = SPELLS.register("food_strength", FoodStrengthSpell::new);
    public static final RegistryObject<AbstractSpell> FOOD_AURA = SPELLS.register("food_aura", FoodAuraSpell::new);

    // Summon spells
    public static final RegistryObject<AbstractSpell> BIG_APPLE = SPELLS.register("big_apple", BigAppleSpell::new);
    /**
     * ChunBuLaoSpell and BigAppleSpell fetch entity types from ModEntities in onCast, so those
     * entity types must also be registered before these spells are cast.
     */
    public static final RegistryObject<AbstractSpell> CHUNBULAO = SPELLS.register("chunbulao", ChunBuLaoSpell::new);

    public static final RegistryObject<AbstractSpell> DEVOUR_TIME = SPELLS.register("devour_time", DevourTimeSpell::new);
    public static final RegistryObject<AbstractSpell> DEVOUR_SPACE = SPELLS.register("devour_space", DevourSpaceSpell::new);
    public static final RegistryObject<AbstractSpell> FORCE_APPETITE = SPELLS.register("force_appetite", ForceAppetiteSpell::new);
    public static final RegistryObject<AbstractSpell> OPEN_WIDE = SPELLS.register("open_wide", OpenWideSpell::new);
    public static final RegistryObject<AbstractSpell> DEVOUR = SPELLS.register("devour", DevourSpell::new);
    public static final RegistryObject<AbstractSpell> ACID_SALIVA = SPELLS.register("acid_saliva", AcidSalivaSpell::new);
    public static final RegistryObject<AbstractSpell> SUGAR_FROST = SPELLS.register("sugar_frost", SugarFrostSpell::new);
    public static final RegistryObject<AbstractSpell> BITTER_SWEET = SPELLS.register("bitter_sweet", BitterSweetSpell::new);
    public static final RegistryObject<AbstractSpell> SPICY_STORM = SPELLS.register("spicy_storm", SpicyStormSpell::new);
    public static final RegistryObject<AbstractSpell> SALTED_FISH = SPELLS.register("salted_fish", SaltedFishSpell::new);

    /** 注册到 MOD 事件总线。 */
    public static void register(IEventBus modBus) {
        // Call this once with the mod bus during setup; Forge rejects attaching the same
        // DeferredRegister a second time, and none of the fields above resolve before the registry
        // event this enables.
        SPELLS.register(modBus);
    }
}
