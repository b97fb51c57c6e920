/*
 * Declares eight MobEffects in the bigeater_magic namespace, four BENEFICIAL and four HARMFUL,
 * each built with its category and a hex int. The entries exist only after register(modBus) hooks
 * MOB_EFFECTS to the bus; before that, get() on any field has nothing to return.
 */
package cn.lanvovik.magic_food_mod_1785506019.registry;

import cn.lanvovik.magic_food_mod_1785506019.effect.AcidErosionEffect;
import cn.lanvovik.magic_food_mod_1785506019.effect.BitterSweetEffect;
import cn.lanvovik.magic_food_mod_1785506019.effect.CoughEffect;
import cn.lanvovik.magic_food_mod_1785506019.effect.FoodAuraEffect;
import cn.lanvovik.magic_food_mod_1785506019.effect.FoodStrengthEffect;
import cn.lanvovik.magic_food_mod_1785506019.effect.ForceAppetiteEffect;
import cn.lanvovik.magic_food_mod_1785506019.effect.SatietyEffect;
import cn.lanvovik.magic_food_mod_1785506019.effect.SugarFrostEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * 饱魂流派效果注册。
 *
 * 说明:
 * - 本类集中登记学派相关的 MobEffect，供实体、法术和装备系统统一引用。
 * - 包括食物强化 (力量/光环)、饱食以及负面效果 (强制进餐)。
 */
public class ModEffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(
            Registries.f_256929_, "bigeater_magic");

    /**
     * Each field keeps its concrete subclass type, so get() returns, for example, a
     * FoodStrengthEffect that callers can use without a cast.
     */
    public static final RegistryObject<FoodStrengthEffect> FOOD_STRENGTH =
            MOB_EFFECTS.register("food_strength", () -> new FoodStrengthEffect(
                    MobEffectCategory.BENEFICIAL, 0xFFAA00));

    public static final RegistryObject<FoodAuraEffect> FOOD_AURA =
            MOB_EFFECTS.register("food_aura", () -> new FoodAuraEffect(
                    MobEffectCategory.BENEFICIAL, 0xFFFF55));

    /**
     * The name string becomes the path of the effect id, here bigeater_magic:satiety, so renaming
     * it changes the id.
     */
    public static final RegistryObject<SatietyEffect> SATIETY =
            MOB_EFFECTS.register("satiety", () -> new SatietyEffect(
                    MobEffectCategory.BENEFICIAL, 0xF82423));

    /**
     * First of the HARMFUL effects. FORCE_APPETITE, ACID_EROSION, SUGAR_FROST and COUGH share that
     * category, while BITTER_SWEET, placed among them, is BENEFICIAL.
     */
    public static final RegistryObject<ForceAppetiteEffect> FORCE_APPETITE =
            MOB_EFFECTS.register("force_appetite", () -> new ForceAppetiteEffect(
                    MobEffectCategory.HARMFUL, 0x58B7EA));

    public static final RegistryObject<AcidErosionEffect> ACID_EROSION =
            MOB_EFFECTS.register("acid_erosion", () -> new AcidErosionEffect(
                    MobEffectCategory.HARMFUL, 0x99CD00));

    public static final RegistryObject<SugarFrostEffect> SUGAR_FROST =
            MOB_EFFECTS.register("sugar_frost", () -> new SugarFrostEffect(
                    MobEffectCategory.HARMFUL, 0xFFFFFF));

    public static final RegistryObject<BitterSweetEffect> BITTER_SWEET =
            MOB_EFFECTS.register("bitter_sweet", () -> new BitterSweetEffect(
                    MobEffectCategory.BENEFICIAL, 0x4CAF50));

    public static final RegistryObject<CoughEffect> COUGH =
            MOB_EFFECTS.register("cough", () -> new CoughEffect(
                    MobEffectCategory.HARMFUL, 0xFF5555));

    /**
     * Call once with the mod event bus during mod construction, before any field here is read.
     */
    public static void register(IEventBus modBus) {
        MOB_EFFECTS.register(modBus);
    }
}
