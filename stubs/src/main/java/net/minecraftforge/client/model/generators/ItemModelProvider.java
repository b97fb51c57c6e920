// Stand-in for Forge 1.20.1 (net.minecraftforge.client.model.generators.ItemModelProvider): plain replacement, not the maker's code.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

/** Writes each model made in registerModels to assets/<ns>/models/item/<name>.json. */
public abstract class ItemModelProvider implements DataProvider {
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;
    private final PackOutput.PathProvider modelPathProvider;
    private final Map<ResourceLocation, JsonObject> generatedModels = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
        this.modelPathProvider = output.m_245269_(PackOutput.Target.RESOURCE_PACK, "models");
    }

    protected abstract void registerModels();

    /** A flat item/generated model whose layer0 texture is <ns>:item/<path>; the texture must exist. */
    public void basicItem(Item item) {
        // Returns nothing in this stub, whereas Forge's basicItem returns the ItemModelBuilder so
        // the caller can keep adding properties to the same model.
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
        ResourceLocation texture = new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_());
        if (!existingFileHelper.exists(texture, "assets", "textures", ".png"))
            throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        JsonObject model = new JsonObject();
        model.addProperty("parent", "minecraft:item/generated");
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", texture.toString());
        model.add("textures", textures);
        generatedModels.put(new ResourceLocation(id.m_135827_(), "item/" + id.m_135815_()), model);
    }

    @Override public CompletableFuture<?> m_213708_(CachedOutput output) {
        generatedModels.clear();
        registerModels();
        List<CompletableFuture<?>> writes = new ArrayList<>();
        generatedModels.forEach((loc, json) -> writes.add(DataProvider.m_253162_(output, json, modelPathProvider.m_245731_(loc))));
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override public String m_6055_() { return "Item Models: " + modid; }
}
