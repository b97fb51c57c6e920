package cn.lanvovik.magic_food_mod_1785506019.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * A single shared instance is passed by every GluttonArmorItem constructor.
 */
public class GluttonArmorMaterial implements ArmorMaterial {

    public static final GluttonArmorMaterial INSTANCE = new GluttonArmorMaterial();

    /**
     * All four types must stay in the map, because get() on a missing type returns null and
     * unboxing that throws.
     */
    private static final java.util.EnumMap<ArmorItem.Type, Integer> DEFENSE = new java.util.EnumMap<>(ArmorItem.Type.class);

    static {
        DEFENSE.put(ArmorItem.Type.HELMET, 3);
        DEFENSE.put(ArmorItem.Type.CHESTPLATE, 6);
        DEFENSE.put(ArmorItem.Type.LEGGINGS, 5);
        DEFENSE.put(ArmorItem.Type.BOOTS, 3);
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return switch (type) {
            // These are 33 times 11, 16, 15 and 13 for helmet, chestplate, leggings and boots.
            case HELMET -> 363;
            case CHESTPLATE -> 528;
            case LEGGINGS -> 495;
            case BOOTS -> 429;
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
        return "magic_food_mod_1785506019:glutton";
    }

    @Override
    public float m_6651_() {
        return 2.0f;
    }

    @Override
    public float m_6649_() {
        return 0.0f;
    }
}
