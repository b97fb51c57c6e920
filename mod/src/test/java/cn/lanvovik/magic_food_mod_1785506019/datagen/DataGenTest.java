/*
 * Runs the mod's data generation into a temporary folder and reads the written JSON back with
 * Gson. It checks recipe results and keys, that the six recipe files each have a distinct pattern,
 * and the texture layers and total count of the item model files.
 */
package cn.lanvovik.magic_food_mod_1785506019.datagen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** J27: the data run writes the recipe and item model JSON files. */
class DataGenTest {
    /**
     * Asserts existence first, with the path in the message, so a file that was never written
     * fails clearly instead of as a read or parse error.
     */
    private static JsonObject json(Path file) throws Exception {
        assertTrue(Files.exists(file), file + " written");
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void dataRunWritesRecipesAndItemModels(@TempDir Path out) throws Exception {
        // Output goes into the JUnit temp folder, which JUnit deletes after the test.
        ModLoader.runData(out);

        Path recipes = out.resolve("data/bigeater_magic/recipes");
        JsonObject helmet = json(recipes.resolve("glutton_helmet.json"));
        assertEquals("bigeater_magic:glutton_helmet", helmet.getAsJsonObject("result").get("item").getAsString());
        assertEquals("bigeater_magic:glutton_rune",
                helmet.getAsJsonObject("key").getAsJsonObject("R").get("item").getAsString());
        assertEquals("bigeater_magic:glutton_staff",
                json(recipes.resolve("glutton_staff.json")).getAsJsonObject("result").get("item").getAsString());
        // The directory stream is closed by try-with-resources so its handle is released.
        try (var files = Files.list(recipes)) {
            // four armour pieces, crown, staff, all with the same keys and each its own pattern
            List<Path> list = files.toList();
            assertEquals(6, list.size());
            Set<Object> patterns = new HashSet<>();
            // Patterns are kept as Gson elements, whose equality compares content, so two recipes
            // with the same shape collapse into one entry and the size check below drops under
            // six.
            for (Path f : list) patterns.add(json(f).get("pattern"));
            assertEquals(6, patterns.size(), patterns.toString());
        }

        Path models = out.resolve("assets/bigeater_magic/models/item");
        assertEquals("bigeater_magic:item/magic_food",
                json(models.resolve("magic_food.json")).getAsJsonObject("textures").get("layer0").getAsString());
        assertEquals("bigeater_magic:item/glutton_crown",
                json(models.resolve("glutton_crown.json")).getAsJsonObject("textures").get("layer0").getAsString());
        try (var files = Files.list(models)) {
            // Sixteen item model files in total; any item added to or removed from model
            // generation changes this count.
            assertEquals(16, files.count());
        }
    }
}
