// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.spells.SpellRarity): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.spells;

public enum SpellRarity { COMMON, RARE }
