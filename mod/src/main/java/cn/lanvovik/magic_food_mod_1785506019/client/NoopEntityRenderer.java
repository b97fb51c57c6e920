/*
 * Entity renderer that overrides only the texture lookup, leaving everything else to the
 * EntityRenderer base class.
 */
package cn.lanvovik.magic_food_mod_1785506019.client;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class NoopEntityRenderer extends EntityRenderer<Entity> {
    private static final ResourceLocation DUMMY_TEXTURE = MagicFoodMod.id("textures/item/magic_food.png");

    public NoopEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Entity entity) {
        return DUMMY_TEXTURE;
    }
}
