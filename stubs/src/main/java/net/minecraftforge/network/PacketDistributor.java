// Stand-in for Forge 1.20.1 (net.minecraftforge.network.PacketDistributor): plain replacement, not the maker's code.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(input.get());
    }

    /** Where a packet goes: here, the one player it is sent to. */
    public static class PacketTarget {
        private final Object target;

        PacketTarget(Object target) {
            this.target = target;
        }

        public Object target() {
            return target;
        }
    }
}
