// Stand-in for Minecraft 1.20.1 (net.minecraft.client.player.LocalPlayer): plain replacement, not the maker's code.
package net.minecraft.client.player;

import java.util.Collection;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

/** Single-player client mirror: inventory, food, health, effects, UUID, position and level are read from the server player. */
public class LocalPlayer extends Player {
    /**
     * Reads go straight to the server player, so changes show at once, unlike Minecraft, where the
     * client player only sees server state once network packets sync it.
     */
    private final ServerPlayer server;

    public LocalPlayer(ServerPlayer serverPlayer) {
        super(serverPlayer.m_9236_(), serverPlayer.getScoreboardName());
        this.server = serverPlayer;
    }

    @Override public Inventory m_150109_() { return server.m_150109_(); }

    @Override public FoodData m_36324_() { return server.m_36324_(); }

    @Override public float m_21223_() { return server.m_21223_(); }

    @Override public MobEffectInstance m_21124_(MobEffect effect) { return server.m_21124_(effect); }

    @Override public boolean m_21023_(MobEffect effect) { return server.m_21023_(effect); }

    @Override public Collection<MobEffectInstance> m_21220_() { return server.m_21220_(); }

    @Override public UUID m_20148_() { return server.m_20148_(); }

    @Override public double m_20185_() { return server.m_20185_(); }

    @Override public double m_20186_() { return server.m_20186_(); }

    @Override public double m_20189_() { return server.m_20189_(); }

    @Override public Level m_9236_() { return server == null ? super.m_9236_() : server.m_9236_(); }
}
