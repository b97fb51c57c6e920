/*
 * Builds every entity renderer the game registers, then for each entity type whose registry
 * namespace is the mod's id it spawns one entity in a TestHost world, runs the renderer's m_7392_
 * call against a vertex sink that keeps nothing, and checks the pose stack and that any mod
 * texture it names is on the classpath. It then asks each worn glutton item's client extension for
 * its humanoid armour model and expects a GeckoLib armour renderer back. The TestHost is created
 * first and supplies both the spawned entities and the player passed to the armour lookup.
 */
package cn.lanvovik.magic_food_mod_1785506019.client;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.TestHost;
import cn.lanvovik.magic_food_mod_1785506019.item.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/** J26: every mod entity type gets a renderer that renders with existing resources; armour and crown models load. */
class RenderersTest {
    /**
     * Vertex sink whose chained calls return itself and record nothing, so a renderer can emit its
     * whole geometry while no output is kept.
     */
    private static final VertexConsumer NO_VERTICES = new VertexConsumer() {
        public VertexConsumer m_5483_(double x, double y, double z) { return this; }
        public VertexConsumer m_85950_(float r, float g, float b, float a) { return this; }
        public void m_5752_() { }
    };

    /**
     * Resolves the location as a classpath resource under assets/, then its namespace, then its
     * path, which is where the mod's packaged assets sit; a null lookup means the file is not
     * there.
     */
    private static boolean exists(ResourceLocation loc) {
        return RenderersTest.class.getClassLoader().getResource("assets/" + loc.m_135827_() + "/" + loc.m_135815_()) != null;
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void everyEntityTypeRendersWithItsResources() {
        TestHost host = new TestHost();
        // One map from type to renderer; a type missing from it gives null at the lookup below,
        // and the assertion then names that type.
        Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        // Every render type is handed the same discarding sink.
        MultiBufferSource buffers = type -> NO_VERTICES;
        int count = 0;
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            // Types from the game or other mods are skipped, so only those registered under
            // MagicFoodMod.MODID are counted and rendered.
            if (!ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals(MagicFoodMod.MODID)) continue;
            count++;
            EntityRenderer renderer = renderers.get(type);
            assertNotNull(renderer, type + " has a renderer");
            // A live entity of the type is spawned through the host so the renderer has real state
            // to draw.
            Entity entity = host.spawn(type, 2, 2);
            PoseStack pose = new PoseStack();
            renderer.m_7392_(entity, 0f, 0f, pose, buffers, 0xF000F0); // geo renderers load geo, texture, animations
            // The fresh PoseStack must end back at its single base entry; a push without a
            // matching pop makes this check fail.
            assertTrue(pose.m_85851_(), type + " pops what it pushes");
            ResourceLocation texture = renderer.m_5478_(entity);
            // Textures outside the mod's namespace are not looked up, since they ship with the
            // game or a library.
            if (texture.m_135827_().equals(MagicFoodMod.MODID)) assertTrue(exists(texture), texture + " exists");
        }
        // Seven mod entity types are expected, so adding or removing one means changing this
        // count.
        assertEquals(7, count);

        // armour pieces and crown: the client extension builds a geo armour model and loads its resources
        List<RegistryObject<?>> worn = List.of(ModItems.GLUTTON_HELMET, ModItems.GLUTTON_CHESTPLATE,
                ModItems.GLUTTON_LEGGINGS, ModItems.GLUTTON_BOOTS, ModItems.GLUTTON_CROWN);
        // One plain humanoid model is passed to every lookup as the model being replaced.
        HumanoidModel<?> original = new HumanoidModel<>();
        for (RegistryObject<?> item : worn) {
            // One-element array so the lambda can hand back the extension the item registers.
            IClientItemExtensions[] ext = new IClientItemExtensions[1];
            ((net.minecraft.world.item.Item) item.get()).initializeClient(e -> ext[0] = e);
            // Every piece, boots and crown included, is asked for its HEAD slot model; the check
            // is only that a geo armour renderer is built.
            HumanoidModel<?> model = ext[0].getHumanoidArmorModel(host.player,
                    new ItemStack((net.minecraft.world.item.Item) item.get()), EquipmentSlot.HEAD, original);
            assertInstanceOf(GeoArmorRenderer.class, model, item.getId() + " armour model");
        }
    }
}
