// Stand-in for Minecraft 1.20.1 (net.minecraft.server.players.PlayerList): plain replacement, not the maker's code.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    @Nullable
    public ServerPlayer m_11259_(UUID uuid) {
        // Finds a UUID by scanning the list; the game's player list uses a map.
        for (ServerPlayer p : players) if (p.m_20148_().equals(uuid)) return p;
        return null;
    }

    public void add(ServerPlayer player) { if (!players.contains(player)) players.add(player); }

    public void remove(ServerPlayer player) { players.remove(player); }
}
