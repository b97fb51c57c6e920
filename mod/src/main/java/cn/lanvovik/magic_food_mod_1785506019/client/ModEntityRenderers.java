/*
 * Registers the client renderers for seven of the mod's entity types when the renderer
 * registration event fires on the mod bus. Every registration goes through the reg helper, which
 * takes the entity type untyped and casts it to a raw EntityType. The big apple uses the spell
 * library's thrown-item renderer. The acid spit and sugar frost orbs share one orb renderer class.
 */
package cn.lanvovik.magic_food_mod_1785506019.client;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.entity.ChunBuLaoRootRenderer;
import cn.lanvovik.magic_food_mod_1785506019.entity.GluttonKingRenderer;
import cn.lanvovik.magic_food_mod_1785506019.entity.GluttonTyrantRenderer;
import cn.lanvovik.magic_food_mod_1785506019.entity.SpellOrbRenderer;
import cn.lanvovik.magic_food_mod_1785506019.entity.SpicyStormRenderer;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModEntities;

import io.redspace.ironsspellbooks.entity.spells.thrown_item.ThrownItemRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * With the client-only setting, this subscriber is not registered on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = MagicFoodMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEntityRenderers {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        reg(event, ModEntities.BIG_APPLE.get(), ThrownItemRenderer::new);
        reg(event, ModEntities.GLUTTON_KING.get(), m -> new GluttonKingRenderer(m));
        reg(event, ModEntities.CHUNBULAO.get(), ChunBuLaoRootRenderer::new);
        reg(event, ModEntities.GLUTTON_TYRANT.get(), m -> new GluttonTyrantRenderer(m));
        reg(event, ModEntities.SPICY_STORM.get(), m -> new SpicyStormRenderer(m));
        reg(event, ModEntities.ACID_SPIT_ORB.get(), m -> new SpellOrbRenderer(m));
        // This builds a separate renderer instance for this type, although both orbs draw through
        // the same class.
        reg(event, ModEntities.SUGAR_FROST_ORB.get(), m -> new SpellOrbRenderer(m));
    }

    // 实体类型以 Object 传入并做原始类型转换，使渲染器的泛型参数不必与实体类型完全一致
    private static <T extends Entity> void reg(EntityRenderersEvent.RegisterRenderers e, Object type, EntityRendererProvider<T> provider) {
        // The raw cast skips generic checking, so the caller must make sure the type and the
        // provider match.
        e.registerEntityRenderer((EntityType) type, provider);
    }
}
