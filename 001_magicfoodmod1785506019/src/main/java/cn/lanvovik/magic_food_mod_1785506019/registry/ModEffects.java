package cn.lanvovik.magic_food_mod_1785506019.registry;

import cn.lanvovik.magic_food_mod_1785506019.effect.FoodAuraEffect;
import cn.lanvovik.magic_food_mod_1785506019.effect.FoodStrengthEffect;
import cn.lanvovik.magic_food_mod_1785506019.effect.ForceAppetiteEffect;
import cn.lanvovik.magic_food_mod_1785506019.effect.SatietyEffect;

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
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(Registries.f_256929_, "magic_food_mod_1785506019");

    public static final RegistryObject<MobEffect> FOOD_STRENGTH =
            MOB_EFFECTS.register("food_strength", () ->
                    new FoodStrengthEffect(MobEffectCategory.BENEFICIAL, 0xFFAA00));

    public static final RegistryObject<MobEffect> FOOD_AURA =
            MOB_EFFECTS.register("food_aura", () ->
                    new FoodAuraEffect(MobEffectCategory.BENEFICIAL, 0xFFFF55));

    public static final RegistryObject<MobEffect> SATIETY =
            MOB_EFFECTS.register("satiety", () ->
                    new SatietyEffect(MobEffectCategory.BENEFICIAL, 0xF82423));

    public static final RegistryObject<MobEffect> FORCE_APPETITE =
            MOB_EFFECTS.register("force_appetite", () ->
                    new ForceAppetiteEffect(MobEffectCategory.HARMFUL, 0x58B7EA));

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
