// Stand-in for Minecraft 1.20.1 (net.minecraft.server.level.ServerLevel): plain replacement, not the maker's code.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/** The server-side flat overworld. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(1.5F); }

    public void m_8615_(long dayTime) { this.dayTime = dayTime; }

    /** One game tick: game time and day time advance by one, then every entity ticks. */
    public void tick() {
        gameTime++;
        dayTime++;
        tickEntities();
    }

    public void addPlayer(ServerPlayer player) { m_7967_(player); }

    @Override
    public boolean m_7967_(Entity entity) {
        if (!super.m_7967_(entity)) return false;
        if (entity instanceof ServerPlayer player && server != null) server.m_6846_().add(player);
        return true;
    }

    @Override
    protected void removeEntity(Entity entity) {
        super.removeEntity(entity);
        if (entity instanceof ServerPlayer player && server != null) server.m_6846_().remove(player);
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> list = new ArrayList<>();
        for (Player p : super.m_6907_()) if (p instanceof ServerPlayer sp) list.add(sp);
        return list;
    }

    /** Sends count particles to the clients (counted; a count of 0 is one particle moving by the offsets times speed). */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particleCount += Math.max(1, count);
        return count;
    }
}
