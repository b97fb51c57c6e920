// Stand-in for Minecraft 1.20.1 (net.minecraft.network.protocol.game.ClientboundAddEntityPacket): plain replacement, not the maker's code.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/** Names the entity whose spawn it announces; nothing is sent in the single process host. */
public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final Entity entity;

    public ClientboundAddEntityPacket(Entity entity) {
        this.entity = entity;
    }
}
