// Stand-in for Minecraft 1.20.1 (net.minecraft.world.item.ArmorItem): plain replacement, not the maker's code.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Armour for one slot: armour, toughness and knockback resistance from its material, in that slot only. */
public class ArmorItem extends Item {
    protected final Type f_265916_;
    protected final ArmorMaterial f_40377_;
    private final int defense;
    private final float toughness;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    /**
     * Unlike Minecraft's constructor, no dispenser behaviour is registered, so dispensers do not
     * equip this armour.
     */
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.f_40377_ = material;
        this.f_265916_ = type;
        this.defense = material.m_7366_(type);
        this.toughness = material.m_6651_();
        UUID uuid = type.uuid;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        b.put(Attributes.f_22284_, new AttributeModifier(uuid, "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
        b.put(Attributes.f_22285_, new AttributeModifier(uuid, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));
        if (material.m_6649_() > 0)
            b.put(Attributes.f_22278_, new AttributeModifier(uuid, "Armor knockback resistance", material.m_6649_(), AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = b.build();
    }

    public ArmorMaterial m_40401_() { return f_40377_; }

    public int m_40404_() { return defense; }

    public float m_40405_() { return toughness; }

    @Override public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == f_265916_.m_266308_() ? defaultModifiers : super.m_7167_(slot);
    }

    /** Puts the piece on in its slot; the result holds what was worn before (or the emptied stack). */
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        EquipmentSlot slot = f_265916_.m_266308_();
        ItemStack worn = player.m_6844_(slot);
        // Only an identical stack blocks the swap here, while Minecraft also refuses when the worn
        // piece has Curse of Binding, and it plays an equip sound.
        if (ItemStack.m_150942_(held, worn) && held.m_41613_() == worn.m_41613_()) return InteractionResultHolder.m_19100_(held);
        ItemStack result = worn.m_41619_() ? held : worn.m_41777_();
        ItemStack put = held.m_41777_();
        if (!player.m_150110_().f_35937_) held.m_41764_(0);
        player.m_8061_(slot, put);
        return InteractionResultHolder.m_19092_(result, level.f_46443_);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "2AD3F246-FEE1-4E67-B886-69FD380BB150"),
        CHESTPLATE(EquipmentSlot.CHEST, "9F3D476D-C118-4544-8365-64846904B48E"),
        LEGGINGS(EquipmentSlot.LEGS, "D8499B04-0E66-4726-AB29-64469D734E0D"),
        BOOTS(EquipmentSlot.FEET, "845DB27C-C624-495F-8C9F-6020A9A58B6B");

        private final EquipmentSlot slot;
        private final UUID uuid;

        Type(EquipmentSlot slot, String uuid) {
            this.slot = slot;
            this.uuid = UUID.fromString(uuid);
        }

        public EquipmentSlot m_266308_() { return slot; }
    }
}
