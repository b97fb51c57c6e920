/*
 * Keeps a food level and a saturation value as plain fields. serializeNBT writes them under
 * FoodLevel and SaturationLevel, and deserializeNBT reads them back.
 */
package cn.lanvovik.magic_food_mod_1785506019.capability;

import net.minecraft.nbt.CompoundTag;

/**
 * 非玩家实体的饱食与饱和度数据。初始值与 EntityFoodDataHelper 给非玩家的默认值相同
 * (饥饿 20，饱和度 5.0)。
 */
public class EntityFoodData implements IEntityFoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0f;

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void setFoodLevel(int level) {
        // The value is stored as given, with no clamping, so -3 or 40 is kept unchanged.
        this.foodLevel = level;
    }

    @Override
    public float getSaturationLevel() {
        return saturationLevel;
    }

    @Override
    public void setSaturationLevel(float level) {
        this.saturationLevel = level;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("FoodLevel", foodLevel);
        tag.m_128350_("SaturationLevel", saturationLevel);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // The keys must match the ones serializeNBT writes; renaming one side alone breaks saved
        // data.
        this.foodLevel = nbt.m_128451_("FoodLevel");
        this.saturationLevel = nbt.m_128457_("SaturationLevel");
    }
}
