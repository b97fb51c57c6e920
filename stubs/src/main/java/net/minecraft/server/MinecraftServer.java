// Stand-in for Minecraft 1.20.1 (net.minecraft.server.MinecraftServer): plain replacement, not the maker's code.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

/** A single-level server: one flat overworld and its player list; tick() ticks the level. */
public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList;
    private int tickCount;

    public MinecraftServer() {
        this.playerList = new PlayerList(this);
        this.overworld = new ServerLevel(this);
    }

    public ServerLevel m_129783_() { return overworld; }

    public PlayerList m_6846_() { return playerList; }

    public void tick() {
        tickCount++;
        overworld.tick();
    }
}
