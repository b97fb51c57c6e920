/*
 * Draws spell orbs as one textured cube. createBodyLayer defines the cube in a part named "orb".
 * The constructor looks that part up in the layer baked for MODEL_LAYER_LOCATION, and m_7392_
 * draws it each frame with the texture that m_5478_ picks. Both places use the same part name, so
 * they must change together.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * 法球渲染器：两种法球共用一个小方块模型，贴图按 SpellOrbEntity.isPink() 选择。
 */
public class SpellOrbRenderer extends EntityRenderer<SpellOrbEntity> {
    public static final ModelLayerLocation MODEL_LAYER_LOCATION =
            new ModelLayerLocation(MagicFoodMod.id("spell_orb"), "main");
    private static final ResourceLocation ACID_TEXTURE = MagicFoodMod.id("textures/entity/spell_orb.png");
    private static final ResourceLocation PINK_TEXTURE = MagicFoodMod.id("textures/entity/spell_orb_pink.png");

    private final ModelPart orb;

    public SpellOrbRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.orb = context.m_174023_(MODEL_LAYER_LOCATION).m_171324_("orb");
    }

    // 8x8x8 的方块，中心在原点
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("orb",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F),
                PartPose.f_171404_);
        // With its UV origin at 0,0, an 8 by 8 by 8 box unwraps to 8+8+8+8 = 32 pixels wide and
        // 8+8 = 16 tall, so a 32 by 16 texture fits it exactly.
        return LayerDefinition.m_171565_(mesh, 32, 16);
    }

    @Override
    public void m_7392_(SpellOrbEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Scopes the translation. The pop below restores the stack before the parent's rendering
        // runs.
        poseStack.m_85836_();
        // The cube is centred on the origin, so this raises its centre by half of m_20206_. For
        // example, a value of 0.5 lifts it by 0.25.
        poseStack.m_85837_(0, entity.m_20206_() * 0.5, 0);
        orb.m_104301_(poseStack, bufferSource.m_6299_(RenderType.m_110473_(m_5478_(entity))), packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(SpellOrbEntity entity) {
        // isPink is read for each entity, so orbs drawn by this one renderer can use different
        // textures.
        return entity.isPink() ? PINK_TEXTURE : ACID_TEXTURE;
    }
}
