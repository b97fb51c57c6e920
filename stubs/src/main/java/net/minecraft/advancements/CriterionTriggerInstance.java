// Stand-in for Minecraft 1.20.1 (net.minecraft.advancements.CriterionTriggerInstance): plain replacement, not the maker's code.
package net.minecraft.advancements;

/** An unlock condition of a recipe; here it only names what it waits for. */
public interface CriterionTriggerInstance {
}
