// Stand-in for Forge 1.20.1 (net.minecraftforge.common.capabilities.CapabilityProvider): plain replacement, not the maker's code.
package net.minecraftforge.common.capabilities;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** Base of entities and stacks: gatherCapabilities() posts AttachCapabilitiesEvent<B> on the Forge bus and keeps
 *  what the listeners attached (after an optional parent provider, e.g. the item's own). */
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private final Class<B> baseClass;
    /**
     * Nothing here ever invalidates these providers: there is no invalidateCaps, so getCapability
     * keeps answering for the object's whole life, unlike Forge, where invalidated capabilities
     * make getCapability return empty.
     */
    private Map<ResourceLocation, ICapabilityProvider> caps = Map.of();
    @Nullable
    private ICapabilityProvider parent;

    protected CapabilityProvider(Class<B> baseClass) {
        this.baseClass = baseClass;
    }

    protected final void gatherCapabilities() {
        gatherCapabilities(null);
    }

    protected final void gatherCapabilities(@Nullable ICapabilityProvider parent) {
        this.parent = parent;
        AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, baseClass.cast(this));
        MinecraftForge.EVENT_BUS.post(event);
        caps = new LinkedHashMap<>(event.getCapabilities());
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (parent != null) {
            LazyOptional<T> r = parent.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        for (ICapabilityProvider p : caps.values()) {
            LazyOptional<T> r = p.getCapability(cap, side);
            if (r.isPresent()) return r;
        }
        return LazyOptional.empty();
    }

    protected final CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        caps.forEach((key, p) -> {
            if (p instanceof INBTSerializable<?> s) tag.m_128365_(key.toString(), s.serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final void deserializeCaps(CompoundTag tag) {
        caps.forEach((key, p) -> {
            Tag t = tag.m_128423_(key.toString());
            if (t != null && p instanceof INBTSerializable s) s.deserializeNBT(t);
        });
    }
}
