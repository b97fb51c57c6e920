/*
 * Reads food level and saturation from players via m_36324_, returning fixed defaults of 20 and
 * 5.0 for null or non-player entities.
 */
package cn.lanvovik.magic_food_mod_1785506019.util;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * 获取实体的饥饿与饱和度值
 */
public final class EntityFoodDataHelper {

    /**
     * Private, so this static helper is never instantiated.
     */
    private EntityFoodDataHelper() {}

    /**
     * 获取实体的饥饿值（玩家返回实际值，非玩家默认 20）
     */
    public static int getFoodLevel(LivingEntity entity) {
        if (entity == null) return 20;
        // The pattern binds player only when the instanceof check succeeds.
        if (entity instanceof Player player) {
            return player.m_36324_().m_38702_();
        }
        return 20;
    }

    /**
     * 获取实体的饱和度值（玩家返回实际值，非玩家默认 5）
     */
    public static float getSaturation(LivingEntity entity) {
        if (entity == null) return 5.0f;
        if (entity instanceof Player player) {
            return player.m_36324_().m_38722_();
        }
        return 5.0f;
    }
}
