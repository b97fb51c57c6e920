// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.spells.ICastData): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.spells;

/** Data a spell keeps between its pre-cast check and onCast (e.g. the target). */
public interface ICastData {
}
