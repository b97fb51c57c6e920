// Stand-in for Minecraft 1.20.1 (net.minecraft.client.model.geom.builders.PartDefinition): plain replacement, not the maker's code.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final int cubes;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(int cubes) {
        this.cubes = cubes;
    }

    /** addOrReplaceChild */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        // The pose argument is dropped here, unlike Minecraft, where each part keeps its pose and
        // the baked ModelPart starts in it.
        PartDefinition child = new PartDefinition(cubes.cubes);
        children.put(name, child);
        return child;
    }

    ModelPart bake() {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.bake()));
        return new ModelPart(cubes, parts);
    }
}
