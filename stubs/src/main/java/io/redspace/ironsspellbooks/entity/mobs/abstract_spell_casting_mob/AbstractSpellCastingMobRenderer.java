// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMobRenderer): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** GeckoLib renderer shared by the spell-casting mobs. */
public class AbstractSpellCastingMobRenderer extends GeoEntityRenderer<AbstractSpellCastingMob> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AbstractSpellCastingMobRenderer(EntityRendererProvider.Context context, GeoModel model) {
        super(context, model);
    }
}
