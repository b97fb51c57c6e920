/*
 * Renderer that passes a new GluttonKingModel to the spell-casting mob renderer base and adds no
 * drawing logic of its own.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMobRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * 暴食国王的渲染器，沿用 Iron's Spells 'n Spellbooks 的通用法师渲染框架。
 */
public class GluttonKingRenderer extends AbstractSpellCastingMobRenderer {

    public GluttonKingRenderer(EntityRendererProvider.Context context) {
        super(context, new GluttonKingModel());
    }
}
