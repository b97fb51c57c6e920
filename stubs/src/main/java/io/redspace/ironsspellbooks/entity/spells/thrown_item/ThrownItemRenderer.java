// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.spells.thrown_item.ThrownItemRenderer): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.spells.thrown_item;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/** Draws the projectile's item (the stand-in draws nothing). */
public class ThrownItemRenderer extends EntityRenderer<ThrownItemProjectile> {
    private static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");

    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(ThrownItemProjectile entity) {
        return BLOCK_ATLAS;
    }
}
