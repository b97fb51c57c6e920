/*
 * Registers two MagicPercentAttribute entries and wires them to entities through mod-bus events.
 * register(modBus) must run first so the RegistryObjects resolve. The modification event then adds
 * every ATTRIBUTES entry to each entity type the event lists, so a new entry in ATTRIBUTES is
 * picked up without further code. The creation event supplies whole default attribute sets for
 * three of the mod's entity types.
 */
package cn.lanvovik.magic_food_mod_1785506019.registry;

import cn.lanvovik.magic_food_mod_1785506019.entity.ChunBuLaoEntity;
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
 * 属性注册（美食系魔法属性）。
 * 注册饱魂学派属性。
 *
 * <p>属性：
 * <ul>
 *   <li>{@code bigeater_magic:glutton_spell_power}：美食魔法威力。</li>
 *   <li>{@code bigeater_magic:glutton_magic_resist}：对美食魔法伤害的减伤。</li>
 * </ul>
 *
 * <p><b>双层 entries 注册陷阱：</b>外层 {@code EntityAttributeModificationEvent}
 * 遍历的是 DeferredRegister 的 entries（即 RegistryObject），内层 {@code .get()}
 * 取出的是真正的 {@link Attribute} 实例。切勿把 {@code getEntries()} 误当成 Attribute 本身使用。
 *
 * 注册与挂载：
 * - ATTRIBUTES 负责统一注册
 * - 通过 Events.modifyEntityAttributes 将这些属性挂到所有实体上
 * - Events.registerEntityAttributes 为本模组的 BOSS 实体及春不老根须提供默认属性
 */
public class ModAttributes {

    /** 属性 DeferredRegister。 */
    public static final DeferredRegister<Attribute> ATTRIBUTES =
            DeferredRegister.create(Registries.f_256728_, "bigeater_magic");

    // 饱魂学派 “法术强度” 属性
    /**
     * 美食魔法威力。基础值 1.0，范围 [-100, 100]，客户端同步。
     */
    public static final RegistryObject<Attribute> GLUTTON_SPELL_POWER = ATTRIBUTES.register(
            "glutton_spell_power",
            () -> new MagicPercentAttribute(
                    "attribute.bigeater_magic.glutton_spell_power",
                    1.0,
                    -100.0,
                    100.0
            ).m_22084_(true)
    );

    // 饱魂学派 “法术抗性” 属性
    /**
     * 美食魔法抗性。基础值 1.0，范围 [-100, 100]，客户端同步。
     */
    public static final RegistryObject<Attribute> GLUTTON_MAGIC_RESIST = ATTRIBUTES.register(
            "glutton_magic_resist",
            () -> new MagicPercentAttribute(
                    "attribute.bigeater_magic.glutton_magic_resist",
                    1.0,
                    -100.0,
                    100.0
            ).m_22084_(true)
    );

    /** 注册到 MOD 事件总线。 */
    public static void register(IEventBus modBus) {
        // modifyEntityAttributes calls get() on each entry, which relies on this hook having been
        // added to the bus before that event fires.
        ATTRIBUTES.register(modBus);
    }

    /**
     * MOD 生命周期事件。Entity 属性挂载、实体属性注册均在这里完成。
     * 将本模组注册的学派属性添加到每一种实体类型上，
     * 并为 BOSS 实体及春不老根须注册默认属性。
     */
    @Mod.EventBusSubscriber(modid = "bigeater_magic", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Events {

        /** 给所有实体类型统一添加美食魔法属性。 */
        @SubscribeEvent
        public static void modifyEntityAttributes(EntityAttributeModificationEvent event) {
            // 添加本模组注册的全部属性
            event.getTypes().forEach(entityType ->
                    ATTRIBUTES.getEntries().forEach(attr ->
                            event.add(entityType, attr.get())
                    )
            );
        }

        /** 注册自定义实体属性。 */
        @SubscribeEvent
        public static void registerEntityAttributes(EntityAttributeCreationEvent event) {
            // The king's set comes from prepareAttributes and the other two from createAttributes;
            // the event stores the result of m_22265_ on each builder. These get() calls need
            // ModEntities.register to have been hooked to the same bus.
            event.put(ModEntities.GLUTTON_KING.get(), GluttonKingEntity.prepareAttributes().m_22265_());
            event.put(ModEntities.GLUTTON_TYRANT.get(), GluttonTyrantEntity.createAttributes().m_22265_());
            // Only three of the seven ModEntities types get a set here; any type that needs
            // attributes needs its own put.
            event.put(ModEntities.CHUNBULAO.get(), ChunBuLaoEntity.createAttributes().m_22265_());
        }
    }
}
