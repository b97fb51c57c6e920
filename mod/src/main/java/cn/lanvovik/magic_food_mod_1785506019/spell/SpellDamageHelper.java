package cn.lanvovik.magic_food_mod_1785506019.spell;

import cn.lanvovik.magic_food_mod_1785506019.registry.ModAttributes;
import cn.lanvovik.magic_food_mod_1785506019.util.EntityFoodDataHelper;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;

/**
 * 法术伤害计算辅助类
 */
public final class SpellDamageHelper {

   private SpellDamageHelper() {}

   /**
    * 根据实体的饥饿值和饱和度计算加成
    *
    * @param entity 实体
    * @param divisor 除数（越大加成越小）
    * @return 食物等级加成值
    */
   public static float foodBonus(LivingEntity entity, float divisor) {
      // Saturation passes through Mth.m_14143_ before the sum. For example, food 18, saturation
      // 6.0 and divisor 4 give 6.0. A divisor of 0 yields Infinity or NaN rather than an
      // exception.
      return (EntityFoodDataHelper.getFoodLevel(entity) + Mth.m_14143_(EntityFoodDataHelper.getSaturation(entity))) / divisor;
   }

   /**
    * 根据最大生命值计算加成
    *
    * @param entity 实体
    * @param multiplier 乘数
    * @return 生命值加成
    */
   public static float healthBonus(LivingEntity entity, float multiplier) {
      return entity.m_21233_() * multiplier;
   }

   /**
    * 获取法术强度乘数属性值，实体为空时为 1
    *
    * @param entity 使用者
    * @return 强度乘数
    */
   public static float gluttonSpellPowerMultiplier(LivingEntity entity) {
      // A null entity gives 1.0, which leaves every scaled value unchanged.
      return entity == null ? 1.0F : (float)entity.m_21133_(ModAttributes.GLUTTON_SPELL_POWER.get());
   }

   /**
    * 消耗饥饿值（仅对玩家生效）
    *
    * @param entity 使用者
    * @param amount 消耗的百分比（以 20 点为满）
    */
   public static void consumeHunger(LivingEntity entity, int amount) {
      if(entity instanceof Player player){
         FoodData foodStats = player.m_36324_();
         // amount is a percentage of 20 points, so 25 removes 5. The int cast truncates, so 3
         // removes 0. The result is never set below 0.
         foodStats.m_38705_(Math.max(0, foodStats.m_38702_() - (int) (20F * amount / 100)));
      }
   }
}
