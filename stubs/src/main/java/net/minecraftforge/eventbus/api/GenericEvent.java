// Stand-in for Forge 1.20.1 (net.minecraftforge.eventbus.api.GenericEvent): plain replacement, not the maker's code.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
