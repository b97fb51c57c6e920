/*
 * Handles living entities taking damage on the Forge bus: when the victim has the BITTER_SWEET
 * effect, the hit is cancelled, the victim heals by the damage amount, and whatever the heal could
 * not restore becomes absorption capped at 40.
 */
package cn.lanvovik.magic_food_mod_1785506019.event;

import cn.lanvovik.magic_food_mod_1785506019.registry.ModEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bigeater_magic", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModCombatEvents {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof LivingEntity)) return;
        LivingEntity victim = event.getEntity();
        if (victim.m_9236_().f_46443_) return;

        MobEffectInstance inst = victim.m_21124_(ModEffects.BITTER_SWEET.get());
        if (inst == null) return;

        float full = event.getAmount();
        // Zero or negative damage leaves the event uncancelled and heals nothing.
        if (full <= 0f) return;

        // 苦甜：取消伤害，改为回血，溢出部分转为伤害吸收值
        event.setCanceled(true);

        // 通过 heal 抵消部分或全部伤害
        float prevHealth = victim.m_21223_();
        victim.m_5634_(full);
        // heal 不会超过最大生命值，只计算真正回复了多少
        float actualHeal = victim.m_21223_() - prevHealth;

        // 未被回血抵消的部分转为伤害吸收值（最多 40）
        float leftover = full - actualHeal;
        // For example, 10 damage at 16 of 20 health heals 4 and adds 6 absorption, though 37
        // existing absorption stops at 40.
        if (leftover > 0f) {
            victim.m_7911_(Math.min(40f, victim.m_6103_() + leftover));
        }
    }
}
