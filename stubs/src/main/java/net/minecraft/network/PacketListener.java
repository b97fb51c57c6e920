// Stand-in for Minecraft 1.20.1 (net.minecraft.network.PacketListener): plain replacement, not the maker's code.
package net.minecraft.network;

public interface PacketListener {
}
