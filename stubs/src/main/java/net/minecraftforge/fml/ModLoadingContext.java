// Stand-in for Forge 1.20.1 (net.minecraftforge.fml.ModLoadingContext): plain replacement, not the maker's code.
package net.minecraftforge.fml;

import javax.annotation.Nullable;
import net.minecraftforge.eventbus.api.IEventBus;

/** The mod whose constructor runs or whose bus is posting an event (ModLoader sets it); "minecraft" otherwise. */
public class ModLoadingContext {
    private static final ThreadLocal<ModLoadingContext> CONTEXT = ThreadLocal.withInitial(() -> new ModLoadingContext("minecraft", null));
    private final String modId;
    @Nullable
    private final IEventBus modEventBus;

    private ModLoadingContext(String modId, @Nullable IEventBus modEventBus) {
        this.modId = modId;
        this.modEventBus = modEventBus;
    }

    public static ModLoadingContext get() {
        return CONTEXT.get();
    }

    public String getActiveNamespace() {
        return modId;
    }

    public IEventBus getModEventBus() {
        if (modEventBus == null) throw new IllegalStateException("No mod is active");
        return modEventBus;
    }

    static void setActive(@Nullable String modId, @Nullable IEventBus bus) {
        if (modId == null) CONTEXT.remove();
        else CONTEXT.set(new ModLoadingContext(modId, bus));
    }
}
