// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.api.config.DefaultConfig): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.api.config;

import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import net.minecraft.resources.ResourceLocation;

/** A spell's default settings: school, max level, minimum rarity, cooldown. */
public class DefaultConfig {
    public ResourceLocation schoolResource;
    public int maxLevel = 1;
    public SpellRarity minRarity = SpellRarity.COMMON;
    public double cooldownInSeconds;

    public DefaultConfig setSchoolResource(ResourceLocation schoolResource) { this.schoolResource = schoolResource; return this; }

    public DefaultConfig setMaxLevel(int maxLevel) { this.maxLevel = maxLevel; return this; }

    public DefaultConfig setMinRarity(SpellRarity minRarity) { this.minRarity = minRarity; return this; }

    public DefaultConfig setCooldownSeconds(double cooldownInSeconds) { this.cooldownInSeconds = cooldownInSeconds; return this; }

    public DefaultConfig build() { return this; }
}
