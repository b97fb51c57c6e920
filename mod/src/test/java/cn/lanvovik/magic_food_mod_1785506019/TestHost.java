package cn.lanvovik.magic_food_mod_1785506019;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Loads the mod as the start does (once per JVM), then gives each test a fresh server with one
 * new player on flat ground, and the client of that player.
 */
public final class TestHost {
    private static int players;

    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;

    public TestHost() {
        ModLoader.load(Dist.CLIENT);
        server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        level = server.m_129783_();
        // The spellbook library keeps magic data by player UUID, which comes from the name: a new
        // name gives each test a player with full mana and no cooldowns.
        player = new ServerPlayer(level, "Player" + ++players);
        player.m_6034_(0.5, 0, 0.5);
        level.addPlayer(player);
        new Minecraft(new LocalPlayer(player));
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) server.tick();
    }

    /** Spawns an entity of the type at (x, 0, z) and adds it to the level. */
    public <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, 0, z);
        level.m_7967_(entity);
        return entity;
    }

    /** Turns the player to face the entity, as the start's look command does. */
    public void look(Entity entity) {
        Vec3 d = entity.m_20182_().m_82520_(0, entity.getEyeHeight(), 0)
                .m_82546_(player.m_20182_().m_82520_(0, player.getEyeHeight(), 0));
        player.m_146922_((float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_)));
        player.m_146926_((float) -Math.toDegrees(Math.atan2(d.f_82480_, Math.sqrt(d.f_82479_ * d.f_82479_ + d.f_82481_ * d.f_82481_))));
    }

    /** Casts as from a spellbook, as the start's cast command does. */
    public boolean cast(AbstractSpell spell, int spellLevel) {
        return spell.attemptInitiateCast(ItemStack.f_41583_, spellLevel, level, player, CastSource.SPELLBOOK, true, "mainhand");
    }
}
