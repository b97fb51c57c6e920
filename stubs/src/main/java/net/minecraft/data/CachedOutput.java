// Stand-in for Minecraft 1.20.1 (net.minecraft.data.CachedOutput): plain replacement, not the maker's code.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;

public interface CachedOutput {
    void m_213871_(Path path, byte[] data) throws IOException;
}
