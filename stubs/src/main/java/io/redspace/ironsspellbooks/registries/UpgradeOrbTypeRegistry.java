// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.registries.UpgradeOrbTypeRegistry): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.registries;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Upgrade orb types are data: a key ns:path resolves by reading the classpath file
 * data/ns/irons_spellbooks/upgrade_orb_type/path.json = {"attribute", "operation", "amount"}.
 */
public class UpgradeOrbTypeRegistry {
    public static final ResourceKey<Registry<UpgradeOrbType>> UPGRADE_ORB_REGISTRY_KEY =
            ResourceKey.m_135788_(new ResourceLocation("irons_spellbooks", "upgrade_orb_type"));

    public record UpgradeOrbType(Attribute attribute, AttributeModifier.Operation operation, double amount) {
    }

    /** The type the data file names; throws if the file is missing or its attribute is not registered. */
    public static UpgradeOrbType resolve(ResourceKey<UpgradeOrbType> key) {
        ResourceLocation id = key.m_135782_();
        String path = "data/" + id.m_135827_() + "/irons_spellbooks/upgrade_orb_type/" + id.m_135815_() + ".json";
        // Unlike a datapack registry, which Minecraft fills from world data packs when data loads,
        // this reads only files packaged on the classpath, and opens and parses the file again on
        // every call.
        InputStream in = UpgradeOrbTypeRegistry.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Unknown upgrade orb type " + id + " (no " + path + ")");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            ResourceLocation attributeId = new ResourceLocation(json.get("attribute").getAsString());
            Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(attributeId);
            if (attribute == null) throw new IllegalStateException("Unknown attribute " + attributeId + " in " + path);
            AttributeModifier.Operation operation = switch (json.get("operation").getAsString()) {
                case "addition" -> AttributeModifier.Operation.ADDITION;
                case "multiply_base" -> AttributeModifier.Operation.MULTIPLY_BASE;
                case "multiply_total" -> AttributeModifier.Operation.MULTIPLY_TOTAL;
                default -> throw new IllegalStateException("Unknown operation in " + path);
            };
            return new UpgradeOrbType(attribute, operation, json.get("amount").getAsDouble());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }
}
