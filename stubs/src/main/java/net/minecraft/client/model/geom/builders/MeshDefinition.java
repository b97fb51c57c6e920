// Stand-in for Minecraft 1.20.1 (net.minecraft.client.model.geom.builders.MeshDefinition): plain replacement, not the maker's code.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(0);

    /** getRoot */
    public PartDefinition m_171576_() {
        return root;
    }
}
