package cn.lanvovik.magic_food_mod_1785506019.item;

import java.util.EnumMap;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * 饕餮王冠头盔专用材质：头盔护甲值为 6，其余部位为 0。
 * GluttonCrownItem always pairs this material with the HELMET type.
 */
public class GluttonCrownMaterial implements ArmorMaterial {
    public static final GluttonCrownMaterial INSTANCE = new GluttonCrownMaterial();

    /**
     * Every type keeps an entry, zero for the non-helmet types, so get() never returns null for
     * unboxing.
     */
    private static final EnumMap<ArmorItem.Type, Integer> DEFENSE = new EnumMap<>(ArmorItem.Type.class);

    static {
        // Zero entries keep the map complete, so the lookup never unboxes a null.
        DEFENSE.put(ArmorItem.Type.HELMET, 6);
        DEFENSE.put(ArmorItem.Type.CHESTPLATE, 0);
        DEFENSE.put(ArmorItem.Type.LEGGINGS, 0);
        DEFENSE.put(ArmorItem.Type.BOOTS, 0);
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Ignores the slot, giving 33 × 11 = 363 for any type, the same as the glutton helmet.
        // The same 363 for every type, which is 33 × 11, the glutton helmet's value.
        return 33 * 11;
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
        // Distinct from the glutton armour material name.
        return "bigeater_magic:glutton_crown";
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
