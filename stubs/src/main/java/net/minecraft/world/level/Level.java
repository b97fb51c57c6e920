// Stand-in for Minecraft 1.20.1 (net.minecraft.world.level.Level): plain replacement, not the maker's code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** A flat world (solid below y = 0, air above) holding entities; particles and sounds are only counted. */
public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final boolean isClientSide;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<Integer, Entity> entitiesById = new LinkedHashMap<>();
    private final Map<UUID, Entity> entitiesByUuid = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    protected long gameTime;
    protected long dayTime;
    /** Particles accepted by addParticle / sendParticles (each sendParticles call adds its count). */
    public int particleCount;
    /** Sounds accepted by playSound, and the last ones played (in order). */
    public int soundCount;
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    /** Entity events broadcast to the clients (no client level here, so they are only kept, in order). */
    public final List<Map.Entry<Entity, Byte>> entityEvents = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
        this.isClientSide = isClientSide;
    }

    @Override
    public boolean m_5776_() { return f_46443_; }

    @Override
    public RandomSource m_213780_() { return f_46441_; }

    public DamageSources m_269111_() { return damageSources; }

    public long m_46468_() { return dayTime; }

    // ---- blocks
    @Override
    public BlockState m_8055_(BlockPos pos) { return pos.m_123342_() < 0 ? BlockState.SOLID : BlockState.AIR; }

    // ---- entities
    public boolean m_7967_(Entity entity) {
        if (entity.m_213877_() || entitiesById.containsKey(entity.m_19879_())) return false;
        entitiesById.put(entity.m_19879_(), entity);
        entitiesByUuid.put(entity.m_20148_(), entity);
        entity.m_6210_();
        if (entity instanceof ServerPlayer newPlayer) {
            for (Entity e : entitiesById.values()) if (e != entity) e.m_6457_(newPlayer);
        } else {
            for (Player p : m_6907_()) if (p instanceof ServerPlayer sp) entity.m_6457_(sp);
        }
        return true;
    }

    public boolean addFreshEntity(Entity entity) { return m_7967_(entity); }

    protected void removeEntity(Entity entity) {
        if (entitiesById.remove(entity.m_19879_()) == null) return;
        entitiesByUuid.remove(entity.m_20148_());
        if (entity instanceof ServerPlayer gone) {
            for (Entity e : entitiesById.values()) e.m_6452_(gone);
        } else {
            for (Player p : m_6907_()) if (p instanceof ServerPlayer sp) entity.m_6452_(sp);
        }
    }

    @Nullable
    public Entity m_6815_(int id) { return entitiesById.get(id); }

    @Nullable
    public Entity m_8791_(UUID uuid) { return entitiesByUuid.get(uuid); }

    /** Every entity in the level, in the order added. */
    public List<Entity> getAllEntities() { return new ArrayList<>(entitiesById.values()); }

    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entitiesById.values()) if (e instanceof Player p && !p.m_213877_()) players.add(p);
        return players;
    }

    /**
     * Only each entity's own box is tested here. Vanilla also adds the parts of multipart
     * entities, such as the ender dragon, when those parts fall inside the box.
     */
    @Override
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : entitiesById.values()) {
            if (e != except && !e.m_213877_() && intersects(e.m_20191_(), box) && filter.test(e)) list.add(e);
        }
        return list;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity e : entitiesById.values()) {
            if (type.isInstance(e) && !e.m_213877_() && intersects(e.m_20191_(), box) && filter.test(type.cast(e))) list.add(type.cast(e));
        }
        return list;
    }

    private static boolean intersects(AABB a, AABB b) {
        return a.f_82288_ < b.f_82291_ && a.f_82291_ > b.f_82288_ && a.f_82289_ < b.f_82292_ && a.f_82292_ > b.f_82289_
                && a.f_82290_ < b.f_82293_ && a.f_82293_ > b.f_82290_;
    }

    /** Ticks every entity once (entities added meanwhile wait for the next tick), then drops the removed ones. */
    protected void tickEntities() {
        for (Entity e : new ArrayList<>(entitiesById.values())) {
            if (!e.m_213877_()) e.m_8119_();
        }
        for (Entity e : new ArrayList<>(entitiesById.values())) {
            if (e.m_213877_()) removeEntity(e);
        }
    }

    public void m_7605_(Entity entity, byte id) { entityEvents.add(Map.entry(entity, id)); }

    // ---- effects (counted only)
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particleCount++; }

    /**
     * Position, excluded player, volume and pitch are all ignored, and every call is counted.
     * Vanilla sends the sound only to players within range of the position, leaving out the
     * excluded one.
     */
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        soundCount++;
        playedSounds.add(sound);
    }
}
