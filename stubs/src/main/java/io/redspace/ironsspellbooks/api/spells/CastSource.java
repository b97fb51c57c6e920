// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.spells.CastSource): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.spells;

public enum CastSource {
    SPELLBOOK, MOB;

    public boolean consumesMana() { return this == SPELLBOOK; }
}
