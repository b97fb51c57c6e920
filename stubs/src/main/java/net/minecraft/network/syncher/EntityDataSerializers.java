// Stand-in for Minecraft 1.20.1 (net.minecraft.network.syncher.EntityDataSerializers): plain replacement, not the maker's code.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
}
