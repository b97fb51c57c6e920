// Stand-in for Minecraft 1.20.1 (net.minecraft.data.DataGenerator): plain replacement, not the maker's code.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects providers and, on run(), lets each write its files under the output folder. */
public class DataGenerator {
    private final PackOutput packOutput;
    private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();

    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() { return packOutput; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run && providersToRun.putIfAbsent(provider.m_6055_(), provider) != null)
            throw new IllegalStateException("Duplicate provider: " + provider.m_6055_());
        return provider;
    }

    public void m_123917_() throws IOException {
        CachedOutput output = (path, data) -> {
            Files.createDirectories(path.getParent());
            Files.write(path, data);
        };
        for (DataProvider provider : providersToRun.values()) provider.m_213708_(output).join();
    }
}
