// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.item.UpgradeOrbItem): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.item;

import io.redspace.ironsspellbooks.registries.UpgradeOrbTypeRegistry;
import io.redspace.ironsspellbooks.registries.UpgradeOrbTypeRegistry.UpgradeOrbType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class UpgradeOrbItem extends Item {
    private final ResourceKey<UpgradeOrbType> upgradeOrbType;

    public UpgradeOrbItem(Item.Properties properties, ResourceKey<UpgradeOrbType> upgradeOrbType) {
        super(properties);
        this.upgradeOrbType = upgradeOrbType;
    }

    /** Resolves the key through the upgrade orb type data. */
    public UpgradeOrbType getUpgradeOrbType() {
        return UpgradeOrbTypeRegistry.resolve(upgradeOrbType);
    }
}
