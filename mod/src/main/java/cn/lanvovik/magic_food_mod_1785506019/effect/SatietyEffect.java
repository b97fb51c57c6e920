/*
 * Every TICK_INTERVAL ticks, when the level's f_46443_ flag is false, gives two FoodData values of
 * a player one target. The target is 20, plus the amplifier of the food aura effect when the
 * player also has it. Non-players are skipped, and the name text gains a description suffix.
 */
package cn.lanvovik.magic_food_mod_1785506019.effect;

import cn.lanvovik.magic_food_mod_1785506019.registry.ModEffects;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;

public class SatietyEffect extends MobEffect {
    public static final int TICK_INTERVAL = 5;

    public SatietyEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Fires on positive durations divisible by 5: 15 fires, 17 does not.
        return duration > 0 && duration % TICK_INTERVAL == 0;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().f_46443_) {
            return;
        }
        if (!(entity instanceof Player player)) {
            return;
        }

        FoodData foodData = player.m_36324_();
        // An aura at amplifier 0 adds nothing, leaving 20, while amplifier 3 gives 23.
        int targetFood = 20;
        MobEffectInstance foodAura = player.m_21124_(ModEffects.FOOD_AURA.get());
        if (foodAura != null) {
            targetFood += foodAura.m_19564_();
        }
        // Both calls get the same target on every firing, with no comparison to the current values
        // as FoodAuraEffect makes.
        foodData.m_38705_(targetFood);
        foodData.m_38717_(targetFood);
    }

    @Override
    public Component m_19482_() {
        // Appends to m_6881_() of the parent's text a literal separator and a component keyed by
        // m_19481_() with ".desc" added.
        return super.m_19482_()
                .m_6881_()
                .m_7220_(Component.m_237113_(" §8- "))
                .m_7220_(Component.m_237115_(m_19481_() + ".desc"));
    }
}
