/*
 * Draws glutton armor with GeckoLib's armor renderer, using a new GluttonArmorModel for each
 * renderer instance.
 */
package cn.lanvovik.magic_food_mod_1785506019.client;

import cn.lanvovik.magic_food_mod_1785506019.item.GluttonArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class GluttonArmorRenderer extends GeoArmorRenderer<GluttonArmorItem> {
    public GluttonArmorRenderer() {
        super(new GluttonArmorModel());
    }
}
