/*
 * Produces shaped crafting recipes for the glutton armour pieces, crown and staff during data
 * generation. The overridden m_245200_ builds each recipe with ShapedRecipeBuilder from pattern
 * rows and character keys, always combining magic cloth from the spellbook library's ItemRegistry
 * with the glutton rune. Each recipe carries a has_magic_cloth criterion built from that same
 * cloth item, and each finished recipe is handed to the writer that the method receives.
 */
package cn.lanvovik.magic_food_mod_1785506019.datagen;

import cn.lanvovik.magic_food_mod_1785506019.item.ModItems;

import io.redspace.ironsspellbooks.registries.ItemRegistry;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.world.level.ItemLike;

public class ModRecipeProvider extends RecipeProvider {
    public ModRecipeProvider(PackOutput output) {
        super(output);
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> writer) {
        // Five cloth around one rune that sits in the lower of two rows; a pattern with fewer than
        // three rows fills only part of the grid.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.GLUTTON_HELMET.get())
                .m_126130_("CCC")
                .m_126130_("CRC")
                .m_126127_('C', ItemRegistry.MAGIC_CLOTH.get())
                .m_126127_('R', ModItems.GLUTTON_RUNE.get())
                .m_126132_("has_magic_cloth", m_125977_(ItemRegistry.MAGIC_CLOTH.get()))
                .m_176498_(writer);

        // Seven cloth with the rune in the centre and the open pair on the top row, which is the
        // only difference from the leggings pattern below.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.GLUTTON_CHESTPLATE.get())
                .m_126130_("C C")
                .m_126130_("CRC")
                .m_126130_("CCC")
                .m_126127_('C', ItemRegistry.MAGIC_CLOTH.get())
                .m_126127_('R', ModItems.GLUTTON_RUNE.get())
                .m_126132_("has_magic_cloth", m_125977_(ItemRegistry.MAGIC_CLOTH.get()))
                .m_176498_(writer);

        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.GLUTTON_LEGGINGS.get())
                .m_126130_("CCC")
                .m_126130_("CRC")
                .m_126130_("C C")
                .m_126127_('C', ItemRegistry.MAGIC_CLOTH.get())
                .m_126127_('R', ModItems.GLUTTON_RUNE.get())
                .m_126132_("has_magic_cloth", m_125977_(ItemRegistry.MAGIC_CLOTH.get()))
                .m_176498_(writer);

        // Four cloth and the rune in two rows, with a gap in the top middle; every non-space
        // character in a row needs a key entry, while spaces stay empty slots.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.GLUTTON_BOOTS.get())
                .m_126130_("C C")
                .m_126130_("CRC")
                .m_126127_('C', ItemRegistry.MAGIC_CLOTH.get())
                .m_126127_('R', ModItems.GLUTTON_RUNE.get())
                .m_126132_("has_magic_cloth", m_125977_(ItemRegistry.MAGIC_CLOTH.get()))
                .m_176498_(writer);

        // Takes 5 cloth and 1 rune in two rows, the rune in the top row, so it is not the helmet's
        // pattern.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.GLUTTON_CROWN.get())
                .m_126130_("CRC")
                .m_126130_("CCC")
                .m_126127_('C', ItemRegistry.MAGIC_CLOTH.get())
                .m_126127_('R', ModItems.GLUTTON_RUNE.get())
                .m_126132_("has_magic_cloth", m_125977_(ItemRegistry.MAGIC_CLOTH.get()))
                .m_176498_(writer);

        // Two cloth on the diagonal from bottom left to top right with the rune in the centre; the
        // spaces keep each row three wide.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.COMBAT, ModItems.GLUTTON_STAFF.get())
                .m_126130_("  C")
                .m_126130_(" R ")
                .m_126130_("C  ")
                .m_126127_('C', ItemRegistry.MAGIC_CLOTH.get())
                .m_126127_('R', ModItems.GLUTTON_RUNE.get())
                .m_126132_("has_magic_cloth", m_125977_(ItemRegistry.MAGIC_CLOTH.get()))
                .m_176498_(writer);
    }
}
