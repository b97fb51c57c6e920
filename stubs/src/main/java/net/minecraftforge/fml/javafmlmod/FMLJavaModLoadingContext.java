// Stand-in for Forge 1.20.1 (net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext): plain replacement, not the maker's code.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();

    public static FMLJavaModLoadingContext get() {
        return INSTANCE;
    }

    /** The bus of the mod being constructed (set by ModLoader); throws outside of that. */
    public IEventBus getModEventBus() {
        return ModLoadingContext.get().getModEventBus();
    }
}
