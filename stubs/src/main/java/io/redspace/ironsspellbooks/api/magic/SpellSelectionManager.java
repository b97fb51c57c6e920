// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.magic.SpellSelectionManager): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.magic;

public class SpellSelectionManager {
    public static final String MAINHAND = "mainhand";
    public static final String OFFHAND = "offhand";
}
