/*
 * Defines a GeckoLib-animated crown that works both as a helmet and as a Curios accessory,
 * granting the same three spell-related bonuses in either place. buildCrownModifiers makes the
 * bonus map for a given UUID. m_7167_ adds that map to the superclass map in the head slot using
 * the fixed CROWN_UUID. getAttributeModifiers returns the map on its own, keyed by the UUID Curios
 * passes in. Client rendering reuses one lazily built GluttonCrownRenderer, and the only animation
 * controller always stops.
 */
package cn.lanvovik.magic_food_mod_1785506019.item;

import cn.lanvovik.magic_food_mod_1785506019.client.GluttonCrownRenderer;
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

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class GluttonCrownItem extends ArmorItem implements GeoItem, ICurioItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public GluttonCrownItem(Properties properties) {
        // The type is fixed to HELMET, which matches the EquipmentSlot.HEAD check in m_7167_.
        super(GluttonCrownMaterial.INSTANCE, ArmorItem.Type.HELMET, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private GeoArmorRenderer<?> renderer;
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> model) {
                // The renderer is built on the first armor draw and then reused; prepForRender
                // updates it for the current entity, stack and slot before it is returned as the
                // model.
                if (renderer == null) {
                    renderer = new GluttonCrownRenderer();
                }
                renderer.prepForRender(entity, stack, slot, model);
                return renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 20, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * One fixed UUID for all three crown modifiers in the head slot. Since modifiers are held per
     * attribute, sharing it across attributes does not clash. A curio slot uses the UUID Curios
     * gives that slot, so crowns worn in several places stack.
     */
    private static final UUID CROWN_UUID = UUID.fromString("F8D4A1B2-3C5E-4F6A-9D8B-7C1E2A3F4B5D");

    /**
     * Worked example: a crown worn as a helmet and another in one curio slot carry different
     * UUIDs, so both apply, giving 0.4 + 0.4 = 0.8 of the base glutton spell power and 600 + 600 =
     * 1200 max mana.
     */
    private static final double GLUTTON_SPELL_POWER_BONUS = 0.4;
    private static final double MAX_MANA_BONUS = 600.0;
    private static final double SPELL_POWER_BONUS = 0.3;

    // Bonuses shared by the helmet slot and the curio slot
    private static ImmutableMultimap<Attribute, AttributeModifier> buildCrownModifiers(UUID id) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(
                ModAttributes.GLUTTON_SPELL_POWER.get(),
                new AttributeModifier(id, "Glutton crown spell power", GLUTTON_SPELL_POWER_BONUS, AttributeModifier.Operation.MULTIPLY_BASE)
        );
        builder.put(
                AttributeRegistry.MAX_MANA.get(),
                new AttributeModifier(id, "Glutton crown max mana", MAX_MANA_BONUS, AttributeModifier.Operation.ADDITION)
        );
        builder.put(
                AttributeRegistry.SPELL_POWER.get(),
                new AttributeModifier(id, "Glutton crown spell power", SPELL_POWER_BONUS, AttributeModifier.Operation.MULTIPLY_BASE)
        );
        return builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> multimap = super.m_7167_(slot);
        // Only the head slot gains the crown bonuses; every other slot returns the superclass map
        // as it is.
        if (slot == EquipmentSlot.HEAD) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(multimap);
            builder.putAll(buildCrownModifiers(CROWN_UUID));
            return builder.build();
        }
        return multimap;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        // Only the three crown modifiers are returned, keyed by the slot UUID from Curios; the
        // superclass map that m_7167_ builds on is not included.
        return buildCrownModifiers(uuid);
    }
}
