/*
 * Generates item model files during data generation: registerModels passes each listed registered
 * item to basicItem, which produces one model per item under the namespace given to the
 * superclass.
 */
package cn.lanvovik.magic_food_mod_1785506019.datagen;

import cn.lanvovik.magic_food_mod_1785506019.item.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModItemModelProvider extends ItemModelProvider {
    public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // Every model generated below is placed under this namespace.
        super(output, "bigeater_magic", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Each call reads the item from its registry holder, so registration must be complete
        // before this runs; an item left off this list gets no model from this provider.
        basicItem(ModItems.MAGIC_FOOD.get());
        basicItem(ModItems.MAGIC_FOOD_GROUP.get());
        basicItem(ModItems.MAGIC_FOOD_SATURATION.get());
        basicItem(ModItems.FOOD_STRENGTH.get());
        basicItem(ModItems.FOOD_AURA.get());

        basicItem(ModItems.BIG_APPLE.get());
        basicItem(ModItems.CHUNBULAO.get());

        basicItem(ModItems.GLUTTON_HELMET.get());
        basicItem(ModItems.GLUTTON_CHESTPLATE.get());
        basicItem(ModItems.GLUTTON_LEGGINGS.get());
        basicItem(ModItems.GLUTTON_BOOTS.get());
        basicItem(ModItems.GLUTTON_SPELLBOOK.get());
        basicItem(ModItems.GLUTTON_UPGRADE_ORB.get());
        basicItem(ModItems.GLUTTON_RUNE.get());
        basicItem(ModItems.GLUTTON_STAFF.get());
        basicItem(ModItems.GLUTTON_CROWN.get());
    }
}
