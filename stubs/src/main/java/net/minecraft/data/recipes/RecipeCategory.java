// Stand-in for Minecraft 1.20.1 (net.minecraft.data.recipes.RecipeCategory): plain replacement, not the maker's code.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS, REDSTONE, TOOLS, COMBAT
}
