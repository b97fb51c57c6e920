// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.magic.SpellSelectionManager;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A mob that casts spells (no mana; spells still go on cooldown). Its cast progress is ticked by the
 * spellbook library's living-tick listener, like a player's; a LONG cast ends after its cast time.
 */
public abstract class AbstractSpellCastingMob extends PathfinderMob implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    protected AbstractSpellCastingMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public MagicData getMagicData() {
        return MagicData.getPlayerMagicData(this);
    }

    public boolean isCasting() {
        return getMagicData().isCasting();
    }

    /** Casts the spell at the mob's target (server side); ignored while another cast runs. */
    public void initiateCastSpell(AbstractSpell spell, int spellLevel) {
        if (m_9236_().f_46443_ || spell == SpellRegistry.none() || isCasting()) return;
        spell.initiateCast(m_9236_(), spellLevel, this, CastSource.MOB, true, SpellSelectionManager.MAINHAND, getMagicData());
    }

    public void cancelCast() {
        getMagicData().resetCastingState();
        getMagicData().setAdditionalCastData(null);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
