/*
 * Holds one food-data object per holder and exposes it through Forge's capability lookup; the same
 * instance serves queries and NBT save and load, so loaded values reach later getCapability
 * callers.
 */
package cn.lanvovik.magic_food_mod_1785506019.capability;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class EntityFoodDataProvider implements ICapabilitySerializable<CompoundTag> {
    private final EntityFoodData instance = new EntityFoodData();
    private final LazyOptional<IEntityFoodData> optional = LazyOptional.of(() -> instance);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Yields the instance only when cap is ENTITY_FOOD_DATA, otherwise an empty optional; side
        // is ignored.
        return ModCapabilities.ENTITY_FOOD_DATA.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return instance.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        instance.deserializeNBT(nbt);
    }
}
