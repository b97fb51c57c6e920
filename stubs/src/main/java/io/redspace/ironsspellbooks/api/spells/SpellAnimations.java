// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.spells.SpellAnimations): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.util.AnimationHolder;

public class SpellAnimations {
    public static final AnimationHolder SELF_CAST_ANIMATION = new AnimationHolder("self_cast", true);
    public static final AnimationHolder CHARGE_SPIT_ANIMATION = new AnimationHolder("charge_spit", false);
    public static final AnimationHolder SPIT_FINISH_ANIMATION = new AnimationHolder("spit_finish", true);
}
