// Stand-in for Minecraft 1.20.1 (net.minecraft.world.item.crafting.Ingredient): plain replacement, not the maker's code.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toList());
    }

    /**
     * An empty ingredient rejects every stack here. In vanilla, an empty ingredient matches
     * exactly the empty stacks.
     */
    @Override public boolean test(ItemStack stack) {
        return stack != null && items.contains(stack.m_41720_());
    }

    /** {"item": "<id>"} for one item, an array of those for several. */
    public JsonElement m_43942_() {
        JsonArray array = new JsonArray();
        for (Item item : items) {
            JsonObject o = new JsonObject();
            o.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
            array.add(o);
        }
        return array.size() == 1 ? array.get(0) : array;
    }
}
