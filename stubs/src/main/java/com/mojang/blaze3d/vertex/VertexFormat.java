// Stand-in for Minecraft 1.20.1 (com.mojang.blaze3d.vertex.VertexFormat): plain replacement, not the maker's code.
package com.mojang.blaze3d.vertex;

public record VertexFormat(String name) {
    public enum Mode { QUADS }
}
