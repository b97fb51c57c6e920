/*
 * Supplies fixed armour numbers for the glutton material: per-slot values come from a switch or
 * from an EnumMap filled once in the static block, and the rest are constant scalars, a sound, a
 * repair ingredient and a name string, shared through INSTANCE.
 */
package cn.lanvovik.magic_food_mod_1785506019.item;

import java.util.EnumMap;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Material for the four glutton armour pieces. Defense totals 17 (3+6+5+3), with toughness 2 and
 * no knockback resistance.
 * A single shared instance is passed by every GluttonArmorItem constructor.
 */
public class GluttonArmorMaterial implements ArmorMaterial {
    public static final GluttonArmorMaterial INSTANCE = new GluttonArmorMaterial();

    /**
     * Holds an entry for every slot type, so get never returns null; a slot left out would make
     * the int unboxing throw.
     */
    private static final EnumMap<ArmorItem.Type, Integer> DEFENSE = new EnumMap<>(ArmorItem.Type.class);

    static {
        DEFENSE.put(ArmorItem.Type.HELMET, 3);
        DEFENSE.put(ArmorItem.Type.CHESTPLATE, 6);
        DEFENSE.put(ArmorItem.Type.LEGGINGS, 5);
        DEFENSE.put(ArmorItem.Type.BOOTS, 3);
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Multiplies 33 by a per-slot base, for example chestplate 33 × 16 = 528. The switch has
        // no default, so every ArmorItem.Type value needs its own case.
        return switch (type) {
            case HELMET -> 33 * 11;
            case CHESTPLATE -> 33 * 16;
            case LEGGINGS -> 33 * 15;
            case BOOTS -> 33 * 13;
        };
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return DEFENSE.get(type);
    }

    @Override
    public int m_6646_() {
        return 15;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11673_;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.m_43929_(Items.f_42677_);
    }

    @Override
    public String m_6082_() {
        return "bigeater_magic:glutton";
    }

    @Override
    public float m_6651_() {
        return 2.0F;
    }

    @Override
    public float m_6649_() {
        return 0.0F;
    }
}
