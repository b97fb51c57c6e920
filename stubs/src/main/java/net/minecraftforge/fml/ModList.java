// Stand-in for Forge 1.20.1 (net.minecraftforge.fml.ModList): plain replacement, not the maker's code.
package net.minecraftforge.fml;

import java.util.*;

/** The mod ids ModLoader found in the META-INF/mods.toml files on the classpath. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    final Set<String> ids = new LinkedHashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return ids.contains(modId);
    }
}
