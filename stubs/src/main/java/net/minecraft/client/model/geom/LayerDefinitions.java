// Stand-in for Minecraft 1.20.1 (net.minecraft.client.model.geom.LayerDefinitions): plain replacement, not the maker's code.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The layer definitions registered (RegisterLayerDefinitions), baked on demand. */
public class LayerDefinitions {
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> ROOTS = new LinkedHashMap<>();

    public static ModelPart bake(ModelLayerLocation layer) {
        Supplier<LayerDefinition> definition = ROOTS.get(layer);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
        return definition.get().m_171564_();
    }
}
