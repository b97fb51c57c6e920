// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.capabilities.magic.PlayerCooldowns): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import java.util.LinkedHashMap;
import java.util.Map;

/** Ticks left per spell id. */
public class PlayerCooldowns {
    private final Map<String, Integer> spellCooldowns = new LinkedHashMap<>();

    public boolean isOnCooldown(AbstractSpell spell) {
        return spellCooldowns.getOrDefault(spell.getSpellId(), 0) > 0;
    }

    public void addCooldown(AbstractSpell spell, int ticks) {
        if (ticks > 0) spellCooldowns.put(spell.getSpellId(), ticks);
    }

    public Map<String, Integer> getSpellCooldowns() {
        return spellCooldowns;
    }

    public void tick(int ticks) {
        spellCooldowns.replaceAll((id, left) -> left - ticks);
        spellCooldowns.values().removeIf(left -> left <= 0);
    }
}
