/*
 * Defines a GeckoLib-animated armor item whose pieces each add spell-related attribute bonuses
 * when worn in their own slot. On the client, initializeClient supplies a GluttonArmorRenderer
 * that is built once and prepared again before each draw. m_7167_ starts from the superclass map
 * and, only for the matching slot, appends three modifiers keyed by one of the four per-piece
 * UUIDs below.
 */
package cn.lanvovik.magic_food_mod_1785506019.item;

import cn.lanvovik.magic_food_mod_1785506019.client.GluttonArmorRenderer;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModAttributes;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class GluttonArmorItem extends ArmorItem implements GeoItem {
    /**
     * Built once per item instance and returned unchanged by every getAnimatableInstanceCache
     * call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public GluttonArmorItem(Type type, Properties properties) {
        super(GluttonArmorMaterial.INSTANCE, type, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> model) {
                // The renderer is created on the first armor draw and then reused; prepForRender
                // runs before every return so that it draws for the current entity, stack and
                // slot.
                if (renderer == null) {
                    renderer = new GluttonArmorRenderer();
                }
                renderer.prepForRender(entity, stack, slot, model);
                return renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller named "controller" with a 20-tick transition; its predicate always
        // returns PlayState.STOP, so it never plays an animation.
        controllers.add(new AnimationController<>(this, "controller", 20, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    private static final UUID HELMET_UUID = UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150");
    private static final UUID CHESTPLATE_UUID = UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E");
    private static final UUID LEGGINGS_UUID = UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D");
    private static final UUID BOOTS_UUID = UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B");

    /**
     * MULTIPLY_BASE amounts from several modifiers are summed before they scale the base: four
     * pieces give 4 × 0.1 = 0.4, so a base of 1.0 becomes 1.4.
     */
    private static final double GLUTTON_SPELL_POWER_BONUS = 0.1;
    /**
     * This is a flat ADDITION per piece, so a full set of four adds 4 × 425 = 1700 max mana.
     */
    private static final double MAX_MANA_BONUS = 425.0;
    private static final double SPELL_POWER_BONUS = 0.1;

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> multimap = super.m_7167_(slot);
        // Any slot other than the one this.f_265916_.m_266308_() reports gets the superclass map
        // untouched, so the bonuses come from that one slot alone.
        if (slot != this.f_265916_.m_266308_()) {
            return multimap;
        }

        // Each armor piece needs its own modifier UUID so the bonuses stack
        UUID uuid = switch (this.f_265916_) {
            case HELMET -> HELMET_UUID;
            case CHESTPLATE -> CHESTPLATE_UUID;
            case LEGGINGS -> LEGGINGS_UUID;
            case BOOTS -> BOOTS_UUID;
        };

        // The superclass entries are copied first into a new immutable map, and the inherited map
        // is left unmodified.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.putAll(multimap);

        builder.put(
                ModAttributes.GLUTTON_SPELL_POWER.get(),
                new AttributeModifier(uuid, "Glutton spell power", GLUTTON_SPELL_POWER_BONUS, AttributeModifier.Operation.MULTIPLY_BASE)
        );

        builder.put(
                AttributeRegistry.MAX_MANA.get(),
                new AttributeModifier(uuid, "Max mana", MAX_MANA_BONUS, AttributeModifier.Operation.ADDITION)
        );

        builder.put(
                AttributeRegistry.SPELL_POWER.get(),
                new AttributeModifier(uuid, "Spell power", SPELL_POWER_BONUS, AttributeModifier.Operation.MULTIPLY_BASE)
        );

        return builder.build();
    }
}
