// Stand-in for Forge 1.20.1 (net.minecraftforge.event.entity.EntityAttributeModificationEvent): plain replacement, not the maker's code.
package net.minecraftforge.event.entity;

import java.util.List;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

/** getTypes(): every registered entity type that has default attributes; add() rebuilds that type's supplier. */
public class EntityAttributeModificationEvent extends Event {
    @SuppressWarnings("unchecked")
    public List<EntityType<? extends LivingEntity>> getTypes() {
        return ForgeRegistries.ENTITY_TYPES.getValues().stream().filter(DefaultAttributes::m_22301_)
                .<EntityType<? extends LivingEntity>>map(t -> (EntityType<? extends LivingEntity>) t).toList();
    }

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute) {
        DefaultAttributes.put(type, new AttributeSupplier.Builder(DefaultAttributes.m_22297_(type)).m_22266_(attribute).m_22265_());
    }
}
