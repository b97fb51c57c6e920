// Stand-in for Forge 1.20.1 (net.minecraftforge.event.entity.living.LivingHurtEvent): plain replacement, not the maker's code.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

/** Cancelled: no damage is dealt. Otherwise the entity takes getAmount(). */
@Cancelable
public class LivingHurtEvent extends LivingEvent {
    private final DamageSource source;
    private float amount;

    public LivingHurtEvent(LivingEntity entity, DamageSource source, float amount) {
        super(entity);
        this.source = source;
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }

}
