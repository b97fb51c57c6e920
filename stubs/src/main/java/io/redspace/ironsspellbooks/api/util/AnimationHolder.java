// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.util.AnimationHolder): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.util;

/** Names a caster animation; nothing is played by the stand-in. */
public record AnimationHolder(String path, boolean playOnce) {
    private static final AnimationHolder NONE = new AnimationHolder("none", true);

    public static AnimationHolder none() { return NONE; }
}
