// Stand-in for Minecraft 1.20.1 (net.minecraft.world.entity.player.Player): plain replacement, not the maker's code.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    protected FoodData f_36095_ = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();
    /** Last message shown on the action bar (displayClientMessage with true). */
    @Nullable
    public Component lastActionBarMessage;
    /** Chat messages shown to this player (displayClientMessage with false). */
    public final List<Component> chatMessages = new ArrayList<>();

    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1)
                .m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
    }

    public Inventory m_150109_() { return inventory; }

    public FoodData m_36324_() { return f_36095_; }

    public ItemCooldowns m_36335_() { return cooldowns; }

    public Abilities m_150110_() { return abilities; }

    public void m_36399_(float exhaustion) {
        if (!abilities.f_35934_ && !m_9236_().f_46443_) f_36095_.m_38703_(exhaustion);
    }

    public boolean m_36391_(boolean canAlwaysEat) { return abilities.f_35934_ || canAlwaysEat || f_36095_.m_38721_(); }

    /** Eating food adds its nutrition and saturation to the food data; creative players keep the item. */
    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        if (food != null) f_36095_.m_38707_(food.m_38744_(), food.m_38745_());
        return abilities.f_35937_ ? stack : super.m_5584_(level, stack);
    }

    /**
     * Records the message, whereas Minecraft's base Player does nothing here and leaves showing it
     * to its server and client subclasses.
     */
    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) lastActionBarMessage = message;
        else chatMessages.add(message);
    }

    public void displayClientMessage(Component message, boolean actionBar) { m_5661_(message, actionBar); }

    /** Right-click on an entity: posts EntityInteract, then the entity's interact, then the held item's interactLivingEntity. */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        // Unlike Minecraft, there is no spectator check, and a creative player's held stack is not
        // restored after the item's interaction.
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, entity);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        InteractionResult result = entity.m_6096_(this, hand);
        if (result.m_19077_()) return result;
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && entity instanceof LivingEntity living) {
            result = stack.m_41647_(this, living, hand);
            if (result.m_19077_()) return result;
        }
        return InteractionResult.PASS;
    }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) { return m_36157_(entity, hand); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.m_41518_();
        if (!m_9236_().f_46443_) f_36095_.m_38710_(this);
    }

    @Override
    protected void m_6153_() { ++f_20919_; }

    @Override
    public boolean m_6673_(DamageSource source) {
        // The game rules that turn off drowning, fall, fire or freezing damage for players in
        // Minecraft are not consulted.
        return super.m_6673_(source) || abilities.f_35934_ && !source.bypassesInvulnerability();
    }

    @Override
    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) return;
        m_36399_(source.m_19377_());
        super.m_6475_(source, amount);
    }

    @Override
    protected float m_6380_(Pose pose, EntityDimensions dims) { return 1.62F; }

    @Override
    public Component m_7755_() { return Component.m_237113_(name); }

    public String getScoreboardName() { return name; }

    @Override
    public Iterable<ItemStack> m_6168_() { return inventory.f_35975_; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
        if (!m_9236_().f_46443_) updateEquipmentModifiers(slot);
    }

    @Override
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only food data and the selected slot are written, while Minecraft also saves the
        // inventory, abilities, experience and more.
        super.m_7380_(tag);
        f_36095_.m_38719_(tag);
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_36095_.m_38715_(tag);
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
    }
}
