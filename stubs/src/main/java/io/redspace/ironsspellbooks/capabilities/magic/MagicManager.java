// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.capabilities.magic.MagicManager): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.capabilities.magic;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MagicManager {
    /** Sends the particles through the server level (ignored on the client). */
    public static void spawnParticles(Level level, ParticleOptions particle, double x, double y, double z, int count,
                                      double deltaX, double deltaY, double deltaZ, double speed, boolean force) {
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(particle, x, y, z, count, deltaX, deltaY, deltaZ, speed);
        }
    }
}
