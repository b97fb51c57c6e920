// Stand-in for Minecraft 1.20.1 (net.minecraft.world.damagesource.DamageSources): plain replacement, not the maker's code.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Damage types here are fixed constants, while Minecraft loads them from the level's damage
     * type registry, so data packs can change their exhaustion and tags.
     */
    public static final DamageType ON_FIRE = new DamageType("onFire", 0.0F, true, false, false);
    public static final DamageType LIGHTNING_BOLT = new DamageType("lightningBolt", 0.1F);
    public static final DamageType STARVE = new DamageType("starve", 0.0F, false, false, true);
    public static final DamageType GENERIC = new DamageType("generic", 0.0F);
    public static final DamageType MAGIC = new DamageType("magic", 0.0F, false, false, false);
    public static final DamageType WITHER = new DamageType("wither", 0.0F);
    public static final DamageType MOB_ATTACK = new DamageType("mob", 0.1F);
    public static final DamageType PLAYER_ATTACK = new DamageType("player", 0.1F);

    private final DamageSource onFire = new DamageSource(ON_FIRE);
    private final DamageSource lightningBolt = new DamageSource(LIGHTNING_BOLT);
    private final DamageSource starve = new DamageSource(STARVE);
    private final DamageSource generic = new DamageSource(GENERIC);
    private final DamageSource magic = new DamageSource(MAGIC);
    private final DamageSource wither = new DamageSource(WITHER);


    public DamageSource onFire() { return onFire; }

    public DamageSource m_269548_() { return lightningBolt; }

    public DamageSource starve() { return starve; }

    public DamageSource generic() { return generic; }

    public DamageSource m_269425_() { return magic; }

    public DamageSource m_269251_() { return wither; }

    public DamageSource m_269333_(LivingEntity attacker) { return new DamageSource(MOB_ATTACK, attacker); }

    public DamageSource m_269075_(Player attacker) { return new DamageSource(PLAYER_ATTACK, attacker); }

}
