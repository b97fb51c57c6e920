/*
 * Defines the glutton spell school for Iron's Spellbooks through a Forge deferred register. A
 * focus item tag in the irons_spellbooks namespace and a resource ID from MagicFoodMod.id feed a
 * SchoolType. That SchoolType also takes the mod's glutton spell power and magic resist
 * attributes, the nature cast sound and the nature magic damage type. Its supplier runs only after
 * register has attached SCHOOLS to the mod event bus and Forge fires the registry event.
 */
package cn.lanvovik.magic_food_mod_1785506019.registry;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;

import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.damage.ISSDamageTypes;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * 美食系法术学派注册。
 */
public class ModSchools {
    // Tag for focus items - 强制指向irons_spellbooks命名空间
    /** 美食学派的法术焦点物品标签。 */
    public static final TagKey<Item> GLUTTON_FOCUS = ItemTags.create(
        ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "glutton_focus")
    );
    
    // ResourceLocation for School Type - 使用自定义命名空间
    /** 美食学派资源 ID。 */
    public static final ResourceLocation GLUTTON_RESOURCE = MagicFoodMod.id("glutton");
    
    // DeferredRegister for SchoolType
    public static final DeferredRegister<SchoolType> SCHOOLS =
            DeferredRegister.create(SchoolRegistry.SCHOOL_REGISTRY_KEY, "bigeater_magic");
    
    // Glutton School
    /** 美食学派。 */
    public static final RegistryObject<SchoolType> GLUTTON = SCHOOLS.register("glutton", () ->
        new SchoolType(
            GLUTTON_RESOURCE,
            GLUTTON_FOCUS,
            Component.m_237115_("school.bigeater_magic.glutton").m_130940_(ChatFormatting.GOLD),
            ModAttributes.GLUTTON_SPELL_POWER,
            ModAttributes.GLUTTON_MAGIC_RESIST,
            SoundRegistry.NATURE_CAST,
            ISSDamageTypes.NATURE_MAGIC
        )
    );
    
    /** 注册到 MOD 事件总线。 */
    public static void register(IEventBus modEventBus) {
        // Must run on the mod event bus during setup; until the registry event fires, GLUTTON
        // holds no value.
        SCHOOLS.register(modEventBus);
    }
}
