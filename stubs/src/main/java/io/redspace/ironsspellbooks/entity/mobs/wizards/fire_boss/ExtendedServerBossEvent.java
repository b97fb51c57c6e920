// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.ExtendedServerBossEvent): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.BossEvent;

/** A server boss bar with a given id (the boss's UUID). */
public class ExtendedServerBossEvent extends ServerBossEvent {
    public ExtendedServerBossEvent(UUID id, Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
        super(id, name, color, overlay);
    }
}
