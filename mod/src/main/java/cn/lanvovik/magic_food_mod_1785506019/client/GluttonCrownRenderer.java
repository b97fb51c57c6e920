/*
 * Draws the glutton crown with GeckoLib's armor renderer, using a new GluttonCrownModel for each
 * renderer instance.
 */
package cn.lanvovik.magic_food_mod_1785506019.client;

import cn.lanvovik.magic_food_mod_1785506019.item.GluttonCrownItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class GluttonCrownRenderer extends GeoArmorRenderer<GluttonCrownItem> {
    public GluttonCrownRenderer() {
        super(new GluttonCrownModel());
    }
}
