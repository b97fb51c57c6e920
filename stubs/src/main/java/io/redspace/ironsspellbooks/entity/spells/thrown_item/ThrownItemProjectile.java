// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.entity.spells.thrown_item.ThrownItemProjectile): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.entity.spells.thrown_item;

import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A projectile that shows an item stack (at a scale). */
public class ThrownItemProjectile extends AbstractMagicProjectile {
    private ItemStack item = ItemStack.f_41583_;
    private float scale = 1.0F;

    public ThrownItemProjectile(EntityType<? extends ThrownItemProjectile> type, Level level) {
        super(type, level);
    }

    public void setThrownItem(ItemStack item) { this.item = item; }

    public void setScale(float scale) { this.scale = scale; }

    @Override
    public float getSpeed() { return 1.0F; }

    @Override
    public void trailParticles() {
    }

    @Override
    public void impactParticles(double x, double y, double z) {
    }

    @Override
    public Optional<Supplier<SoundEvent>> getImpactSound() {
        return Optional.empty();
    }
}
