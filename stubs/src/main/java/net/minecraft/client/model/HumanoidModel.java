// Stand-in for Minecraft 1.20.1 (net.minecraft.client.model.HumanoidModel): plain replacement, not the maker's code.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

/** A humanoid (armour) model; nothing is drawn. */
public class HumanoidModel<T extends LivingEntity> {
}
