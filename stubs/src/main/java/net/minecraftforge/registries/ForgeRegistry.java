// Stand-in for Forge 1.20.1 (net.minecraftforge.registries.ForgeRegistry): plain replacement, not the maker's code.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Names to values in registration order; a name or a value registered twice throws. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    /**
     * Unlike Forge's registry, this one keeps only name-value maps, with no numeric ids, aliases,
     * tags or freezing.
     */
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> names = new IdentityHashMap<>();

    ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public synchronized void register(ResourceLocation name, V value) {
        Objects.requireNonNull(value, "null value for " + name);
        if (values.containsKey(name))
            throw new IllegalStateException("Duplicate registration " + name + " in registry " + key.m_135782_());
        if (names.containsKey(value))
            throw new IllegalStateException("Value of " + name + " is already registered as " + names.get(value));
        values.put(name, value);
        names.put(value, name);
    }

    @Override
    public V getValue(ResourceLocation name) {
        return values.get(name);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return names.get(value);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(values.values());
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(values.keySet());
    }
}
