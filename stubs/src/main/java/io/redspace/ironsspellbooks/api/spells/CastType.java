// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.spells.CastType): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.spells;

public enum CastType { INSTANT, LONG }
