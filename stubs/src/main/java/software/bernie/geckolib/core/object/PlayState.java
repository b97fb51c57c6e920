// Stand-in for GeckoLib 4 (software.bernie.geckolib.core.object.PlayState): plain replacement, not the maker's code.
package software.bernie.geckolib.core.object;

public enum PlayState { CONTINUE, STOP }
