// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.magic.MagicData): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.ICastData;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerCooldowns;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** Per-entity magic state (kept by entity UUID): mana, spell cooldowns, the cast in progress and its cast data. */
public class MagicData {
    /**
     * In this stub, data sits in one static map keyed by entity UUID and is never removed. Iron's
     * Spells keeps a player's data in a capability on the player and a spell-casting mob's data on
     * the mob itself.
     */
    private static final Map<UUID, MagicData> DATA = new ConcurrentHashMap<>();

    private float mana;
    private final PlayerCooldowns cooldowns = new PlayerCooldowns();
    private ICastData additionalCastData;
    private AbstractSpell castingSpell;
    private int castingSpellLevel;
    private int castDurationRemaining;
    private CastSource castSource;
    private String castingEquipmentSlot;
    private boolean triggerCooldown;

    /** The entity's data, created with full mana (its max mana) on first use. */
    public static MagicData getPlayerMagicData(LivingEntity entity) {
        return DATA.computeIfAbsent(entity.m_20148_(), id -> {
            MagicData data = new MagicData();
            data.mana = maxMana(entity);
            return data;
        });
    }

    private static float maxMana(LivingEntity entity) {
        return AttributeRegistry.MAX_MANA.isPresent() ? (float) Utils.getAttributeValue(entity, AttributeRegistry.MAX_MANA.get(), 100.0) : 100.0F;
    }

    public float getMana() { return mana; }

    public void setMana(float mana) { this.mana = mana; }

    public void addMana(float amount) { this.mana = Math.max(0, this.mana + amount); }

    public PlayerCooldowns getPlayerCooldowns() { return cooldowns; }

    public ICastData getAdditionalCastData() { return additionalCastData; }

    public void setAdditionalCastData(ICastData data) { this.additionalCastData = data; }

    public boolean isCasting() { return castingSpell != null; }

    public int getCastingSpellLevel() { return castingSpellLevel; }

    public CastSource getCastSource() { return castSource; }

    public boolean isTriggerCooldown() { return triggerCooldown; }

    public void initiateCast(AbstractSpell spell, int spellLevel, int castDuration, CastSource source, String equipmentSlot, boolean triggerCooldown) {
        this.castingSpell = spell;
        this.castingSpellLevel = spellLevel;
        this.castDurationRemaining = castDuration;
        this.castSource = source;
        this.castingEquipmentSlot = equipmentSlot;
        this.triggerCooldown = triggerCooldown;
    }

    public void resetCastingState() {
        this.castingSpell = null;
        this.castDurationRemaining = 0;
    }

    /** One server tick: cooldowns, a player's mana regen (1% of max every 10 ticks), the cast in progress. */
    public void tick(LivingEntity entity) {
        cooldowns.tick(1);
        if (entity instanceof Player && entity.f_19797_ % 10 == 0) {
            float max = maxMana(entity);
            if (mana < max) mana = Math.min(max, mana + max * 0.01F);
        }
        if (castingSpell == null) return;
        if (!entity.m_6084_()) {
            resetCastingState();
            additionalCastData = null;
        } else if (--castDurationRemaining <= 0) {
            castingSpell.castSpell(entity.m_9236_(), entity, this);
        }
    }
}
