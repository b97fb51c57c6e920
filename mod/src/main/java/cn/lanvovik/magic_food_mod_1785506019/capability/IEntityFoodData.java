/*
 * Declares the contract for a stored int food level and float saturation; Forge registers it as a
 * capability through the annotation, and NBT round-tripping comes from INBTSerializable.
 */
package cn.lanvovik.magic_food_mod_1785506019.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * 实体饱食与饱和度数据接口，通过 Capability 存储。
 */
@AutoRegisterCapability
public interface IEntityFoodData extends INBTSerializable<CompoundTag> {
    int getFoodLevel();
    void setFoodLevel(int level);
    float getSaturationLevel();
    void setSaturationLevel(float level);
}
