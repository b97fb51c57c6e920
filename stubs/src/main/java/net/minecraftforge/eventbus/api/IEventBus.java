// Stand-in for Forge 1.20.1 (net.minecraftforge.eventbus.api.IEventBus): plain replacement, not the maker's code.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** Returns true when the event was cancelled. */
    boolean post(Event event);
}
