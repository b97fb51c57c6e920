/*
 * Declares seven entity types in the bigeater_magic namespace, each through one EntityType.Builder
 * chain. Each chain takes a constructor reference and a MobCategory, then m_20699_ with two
 * floats, m_20702_(64) and m_20717_(3), optional m_20719_ and m_20720_, and finally m_20712_ with
 * the same string as the registry name. The types exist only after register(modBus) has run.
 * ModAttributes gives default attributes to the king, tyrant and chunbulao types, and the ModItems
 * spawn eggs refer to the king and tyrant.
 */
package cn.lanvovik.magic_food_mod_1785506019.registry;

import cn.lanvovik.magic_food_mod_1785506019.entity.BigAppleEntity;
import cn.lanvovik.magic_food_mod_1785506019.entity.ChunBuLaoEntity;
import cn.lanvovik.magic_food_mod_1785506019.entity.GluttonKingEntity;
import cn.lanvovik.magic_food_mod_1785506019.entity.GluttonTyrantEntity;
import cn.lanvovik.magic_food_mod_1785506019.entity.SpellOrbEntity;
import cn.lanvovik.magic_food_mod_1785506019.entity.SpicyStormEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 记录所有魔法食物与 BOSS 的实体注册。
 *
 * 包含大苹果、春不老以及两个 BOSS 实体，另有辣味风暴与两种法术球。
 */
public class ModEntities {

    // 统一的实体注册表。所有饱魂相关实体都在这里集中声明。
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "bigeater_magic");

    /**
     * The big apple and chunbulao are the only entries that call both m_20719_ and m_20720_. Spicy
     * storm and the two orbs call only m_20719_, and the king and tyrant call neither.
     */
    public static final RegistryObject<EntityType<BigAppleEntity>> BIG_APPLE =
            ENTITY_TYPES.register(
                    "big_apple",
                    () -> EntityType.Builder.<BigAppleEntity>m_20704_(BigAppleEntity::new, MobCategory.MISC)
                            .m_20699_(1.0F, 1.0F) // 碰撞盒：1x1
                            .m_20702_(64)
                            .m_20717_(3)
                            .m_20719_()
                            .m_20720_()
                            .m_20712_("big_apple")
            );

    public static final RegistryObject<EntityType<ChunBuLaoEntity>> CHUNBULAO =
            ENTITY_TYPES.register(
                    "chunbulao",
                    () -> EntityType.Builder.<ChunBuLaoEntity>m_20704_(ChunBuLaoEntity::new, MobCategory.MISC)
                            .m_20699_(1.0F, 1.0F) // 登记为 1x1；ChunBuLaoEntity 自身固定为 2.5x2.5
                            .m_20702_(64)
                            .m_20717_(3)
                            .m_20719_()
                            .m_20720_()
                            .m_20712_("chunbulao")
            );

    /**
     * CREATURE for the king but MONSTER for the tyrant; the five other types are MISC.
     */
    public static final RegistryObject<EntityType<GluttonKingEntity>> GLUTTON_KING =
            ENTITY_TYPES.register(
                    "glutton_king",
                    () -> EntityType.Builder.<GluttonKingEntity>m_20704_(GluttonKingEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6F, 1.95F)
                            .m_20702_(64)
                            .m_20717_(3)
                            .m_20712_("glutton_king")
            );

    /**
     * The tyrant's m_20699_ arguments, 2.2F and 3.6F, are the largest here. The big apple's
     * comment reads its own 1.0F, 1.0F as a 1x1 collision box.
     */
    public static final RegistryObject<EntityType<GluttonTyrantEntity>> GLUTTON_TYRANT =
            ENTITY_TYPES.register(
                    "glutton_tyrant",
                    () -> EntityType.Builder.<GluttonTyrantEntity>m_20704_(GluttonTyrantEntity::new, MobCategory.MONSTER)
                            .m_20699_(2.2F, 3.6F)
                            .m_20702_(64)
                            .m_20717_(3)
                            .m_20712_("glutton_tyrant")
            );

    public static final RegistryObject<EntityType<SpicyStormEntity>> SPICY_STORM =
            ENTITY_TYPES.register(
                    "spicy_storm",
                    () -> EntityType.Builder.<SpicyStormEntity>m_20704_(SpicyStormEntity::new, MobCategory.MISC)
                            .m_20699_(1.8F, 3.0F)
                            .m_20702_(64)
                            .m_20717_(3)
                            .m_20719_()
                            .m_20712_("spicy_storm")
            );

    /**
     * Both orb types build the same SpellOrbEntity class with identical settings and differ only
     * in registry name. An orb's EntityType is therefore what tells acid spit from sugar frost.
     */
    public static final RegistryObject<EntityType<SpellOrbEntity>> ACID_SPIT_ORB =
            ENTITY_TYPES.register(
                    "acid_spit_orb",
                    () -> EntityType.Builder.<SpellOrbEntity>m_20704_(SpellOrbEntity::new, MobCategory.MISC)
                            .m_20699_(1.0F, 1.0F)
                            .m_20702_(64)
                            .m_20717_(3)
                            .m_20719_()
                            .m_20712_("acid_spit_orb")
            );

    public static final RegistryObject<EntityType<SpellOrbEntity>> SUGAR_FROST_ORB =
            ENTITY_TYPES.register(
                    "sugar_frost_orb",
                    () -> EntityType.Builder.<SpellOrbEntity>m_20704_(SpellOrbEntity::new, MobCategory.MISC)
                            .m_20699_(1.0F, 1.0F)
                            .m_20702_(64)
                            .m_20717_(3)
                            .m_20719_()
                            .m_20712_("sugar_frost_orb")
            );

    /**
     * Call once with the mod event bus before any field is read; the ModAttributes creation event
     * calls get() on three of these types.
     */
    public static void register(IEventBus modBus) {
        ENTITY_TYPES.register(modBus);
    }
}
