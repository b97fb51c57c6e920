package cn.lanvovik.magic_food_mod_1785506019.registry;

import cn.lanvovik.magic_food_mod_1785506019.entity.GluttonKingEntity;
import cn.lanvovik.magic_food_mod_1785506019.entity.GluttonTyrantEntity;

import io.redspace.ironsspellbooks.api.attribute.MagicPercentAttribute;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * 注册饱魂学派属性。
 *
 * 注册与挂载：
 * - ATTRIBUTES 负责统一注册
 * - 通过 Events.modifyEntityAttributes 将这些属性挂到所有实体上
 * - Events.registerEntityAttributes 为本模组的 BOSS 实体提供默认属性
 */
public class ModAttributes {

    public static final DeferredRegister<Attribute> ATTRIBUTES =
            DeferredRegister.create(Registries.f_256728_, "magic_food_mod_1785506019");

    // 饱魂学派 “法术强度” 属性
    public static final RegistryObject<Attribute> GLUTTON_SPELL_POWER =
            ATTRIBUTES.register("glutton_spell_power",
                    () -> new MagicPercentAttribute(
                            "attribute.magic_food_mod_1785506019.glutton_spell_power", 1.0, -100.0, 100.0)
                            .m_22084_(true));

    // 饱魂学派 “法术抗性” 属性
    public static final RegistryObject<Attribute> GLUTTON_MAGIC_RESIST =
            ATTRIBUTES.register("glutton_magic_resist",
                    () -> new MagicPercentAttribute(
                            "attribute.magic_food_mod_1785506019.glutton_magic_resist", 1.0, -100.0, 100.0)
                            .m_22084_(true));

    public static void register(IEventBus modEventBus) {
        ATTRIBUTES.register(modEventBus);
    }

    /**
     * 将本模组注册的学派属性添加到每一种实体类型上，
     * 并为 BOSS 实体注册默认属性。
     */
    @Mod.EventBusSubscriber(modid = "magic_food_mod_1785506019", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Events {
        @SubscribeEvent
        public static void modifyEntityAttributes(EntityAttributeModificationEvent event) {
            event.getTypes().forEach(entity -> {
                // 添加本模组注册的全部属性
                ModAttributes.ATTRIBUTES.getEntries().forEach(attributeHolder ->
                        event.add(entity, attributeHolder.get())
                );
            });
        }

        @SubscribeEvent
        public static void registerEntityAttributes(EntityAttributeCreationEvent event) {
            event.put(ModEntities.GLUTTON_KING.get(), GluttonKingEntity.prepareAttributes().m_22265_());
            event.put(ModEntities.GLUTTON_TYRANT.get(), GluttonTyrantEntity.createAttributes().m_22265_());
        }
    }
}
