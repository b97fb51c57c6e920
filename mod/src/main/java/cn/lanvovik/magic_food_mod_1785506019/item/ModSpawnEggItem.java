/*
 * Forwards an entity type supplier, two color ints and item properties unchanged to
 * ForgeSpawnEggItem, and overrides m_43211_ to return a constant.
 */
package cn.lanvovik.magic_food_mod_1785506019.item;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;

public class ModSpawnEggItem extends ForgeSpawnEggItem {
    /**
     * Nothing here checks or changes the two color ints before they reach the base class.
     */
    public ModSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
        super(type, backgroundColor, highlightColor, props);
    }

    /**
     * Returns -1 for every tintIndex.
     */
    public int m_43211_(int tintIndex) {
        return -1;
    }
}
