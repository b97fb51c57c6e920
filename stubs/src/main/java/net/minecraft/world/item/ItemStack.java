// Stand-in for Minecraft 1.20.1 (net.minecraft.world.item.ItemStack): plain replacement, not the maker's code.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.CapabilityProvider;

/** An item, a count and an optional tag; carries the item's capabilities and those attached by listeners. */
public final class ItemStack extends CapabilityProvider<ItemStack> {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        super(ItemStack.class);
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        if (this.item != null && this.item != Items.f_41852_) gatherCapabilities(this.item.initCapabilities(this, null));
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    public boolean m_150930_(Item other) { return m_41720_() == other; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public void m_41764_(int count) { this.count = count; }

    public void m_41769_(int n) { count += n; }

    public void m_41774_(int n) { count -= n; }

    public int m_41741_() { return m_41720_().m_41459_(); }

    /**
     * Unlike vanilla, the copy does not receive the capability data or the pop animation time, so
     * the constructor builds this stack's capabilities anew with no saved state.
     */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    @Nullable public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; }

    /**
     * No custom name is read from the tag here. Vanilla's getHoverName first returns a name stored
     * under the display tag and falls back to the item's name only when there is none.
     */
    public Component m_41786_() { return m_41720_().m_7626_(this); }

    /** Vanilla's getUseDuration: ticks to use the item (32 for food), not the count. */
    public int m_41779_() { return m_41720_().m_8105_(this); }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    public ItemStack m_41671_(Level level, LivingEntity entity) { return m_41720_().m_5922_(this, level, entity); }

    public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) {
        return m_41720_().m_6880_(this, player, target, hand);
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) {
        return m_41720_().getAttributeModifiers(slot, this);
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && (a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag));
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
