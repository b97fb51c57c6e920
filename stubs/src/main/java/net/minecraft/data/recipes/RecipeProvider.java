// Stand-in for Minecraft 1.20.1 (net.minecraft.data.recipes.RecipeProvider): plain replacement, not the maker's code.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/** Writes each recipe given to buildRecipes to data/<ns>/recipes/<path>.json; a repeated id throws. */
public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider recipePathProvider;

    public RecipeProvider(PackOutput output) {
        this.recipePathProvider = output.m_245269_(PackOutput.Target.DATA_PACK, "recipes");
    }

    @Override public CompletableFuture<?> m_213708_(CachedOutput output) {
        Set<Object> ids = new HashSet<>();
        List<CompletableFuture<?>> writes = new ArrayList<>();
        m_245200_(recipe -> {
            if (!ids.add(recipe.m_6445_())) throw new IllegalStateException("Duplicate recipe " + recipe.m_6445_());
            // Only the recipe JSON is written; Minecraft also writes each recipe's unlock
            // advancement.
            writes.add(DataProvider.m_253162_(output, recipe.m_125966_(), recipePathProvider.m_245731_(recipe.m_6445_())));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    /** Unlocks when the player gets the item. */
    protected static CriterionTriggerInstance m_125977_(ItemLike item) {
        Item wanted = item.m_5456_();
        // This criterion carries only a label; Minecraft returns an inventory-changed trigger that
        // serializes to advancement JSON.
        return new CriterionTriggerInstance() {
            @Override public String toString() { return "has " + wanted; }
        };
    }

    @Override public String m_6055_() { return "Recipes"; }
}
