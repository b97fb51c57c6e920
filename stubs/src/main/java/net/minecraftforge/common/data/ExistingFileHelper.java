// Stand-in for Forge 1.20.1 (net.minecraftforge.common.data.ExistingFileHelper): plain replacement, not the maker's code.
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;

/** Answers whether a resource exists on the classpath (enabled by default); a disabled helper says yes to everything. */
public class ExistingFileHelper {
    private final boolean enable;

    public ExistingFileHelper() {
        this(true);
    }

    public ExistingFileHelper(boolean enable) {
        this.enable = enable;
    }

    /** e.g. exists(ns:item/x, "assets", "textures", ".png") looks for assets/ns/textures/item/x.png. */
    public boolean exists(ResourceLocation loc, String packDir, String prefix, String suffix) {
        String path = packDir + "/" + loc.m_135827_() + "/" + prefix + "/" + loc.m_135815_() + suffix;
        return !enable || Thread.currentThread().getContextClassLoader().getResource(path) != null;
    }
}
