// Stand-in for Iron's Spells 'n Spellbooks (io.redspace.ironsspellbooks.item.weapons.StaffTier): plain replacement, not the maker's code.
package io.redspace.ironsspellbooks.item.weapons;

public class StaffTier {
    private final float damage;
    private final float speed;
    private final AttributeContainer[] attributes;

    public StaffTier(float damage, float speed, AttributeContainer... attributes) {
        this.damage = damage;
        this.speed = speed;
        this.attributes = attributes;
    }

    public float getAttackDamageBonus() { return damage; }

    public float getSpeed() { return speed; }

    public AttributeContainer[] getAdditionalAttributes() { return attributes; }
}
