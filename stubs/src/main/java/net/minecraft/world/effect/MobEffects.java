// Stand-in for Minecraft 1.20.1 (net.minecraft.world.effect.MobEffects): plain replacement, not the maker's code.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only these effects are registered here, while Minecraft also has haste, instant health and
 * damage, night vision, invisibility and more.
 */
public class MobEffects {
    public static final MobEffect f_19596_ = register("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 0x33EBFF) {}
            .m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19597_ = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x8BAFE0) {}
            .m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect MOVEMENT_SLOWDOWN = f_19597_;
    public static final MobEffect f_19599_ = register("mining_fatigue", new MobEffect(MobEffectCategory.HARMFUL, 0x4A4217) {}
            .m_19472_(Attributes.f_22283_, "55FCED67-E92A-486E-9800-B47F202C4386", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19600_ = register("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFFC700) {}
            .m_19472_(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0, AttributeModifier.Operation.ADDITION));
    public static final MobEffect f_19603_ = register("jump_boost", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFDFF84) {});
    public static final MobEffect f_19604_ = register("nausea", new MobEffect(MobEffectCategory.HARMFUL, 0x551D4A) {});
    public static final MobEffect f_19605_ = register("regeneration", new Ticking(MobEffectCategory.BENEFICIAL, 0xCD5CAB, amp -> 50 >> amp) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) { if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F); }
    });
    public static final MobEffect f_19606_ = register("resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0x9146F0) {});
    public static final MobEffect f_19607_ = register("fire_resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFF9900) {});
    public static final MobEffect f_19610_ = register("blindness", new MobEffect(MobEffectCategory.HARMFUL, 0x1F1F23) {});
    public static final MobEffect f_19612_ = register("hunger", new Ticking(MobEffectCategory.HARMFUL, 0x587653, amp -> 1) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) { if (entity instanceof Player p) p.m_36399_(0.005F * (amplifier + 1)); }
    });
    public static final MobEffect f_19613_ = register("weakness", new MobEffect(MobEffectCategory.HARMFUL, 0x484D48) {}
            .m_19472_(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0, AttributeModifier.Operation.ADDITION));
    public static final MobEffect f_19614_ = register("poison", new Ticking(MobEffectCategory.HARMFUL, 0x87A363, amp -> 25 >> amp) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) { if (entity.m_21223_() > 1.0F) entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F); }
    });
    public static final MobEffect f_19615_ = register("wither", new Ticking(MobEffectCategory.HARMFUL, 0x736156, amp -> 40 >> amp) {
        @Override
        public void m_6742_(LivingEntity entity, int amplifier) { entity.m_6469_(entity.m_269291_().m_269251_(), 1.0F); }
    });
    public static final MobEffect f_19617_ = register("absorption", new MobEffect(MobEffectCategory.BENEFICIAL, 0x2552A5) {
        @Override
        public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
            entity.m_7911_(entity.m_6103_() + 4 * (amplifier + 1));
            super.m_6385_(entity, map, amplifier);
        }

        @Override
        public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
            entity.m_7911_(Math.max(0.0F, entity.m_6103_() - 4 * (amplifier + 1)));
            super.m_6386_(entity, map, amplifier);
        }
    });
    public static final MobEffect f_19618_ = register("saturation", new MobEffect(MobEffectCategory.BENEFICIAL, 0xF82423) {
        @Override
        public boolean m_8093_() { return true; }

        @Override
        public boolean m_6584_(int duration, int amplifier) { return duration >= 1; }

        @Override
        public void m_6742_(LivingEntity entity, int amplifier) {
            if (!entity.m_9236_().f_46443_ && entity instanceof Player p) p.m_36324_().m_38707_(amplifier + 1, 1.0F);
        }
    });

    /** An effect applied every interval(amplifier) ticks (every tick when the interval is 0). */
    private static class Ticking extends MobEffect {
        private final java.util.function.IntUnaryOperator interval;

        Ticking(MobEffectCategory category, int color, java.util.function.IntUnaryOperator interval) { super(category, color); this.interval = interval; }

        @Override
        public boolean m_6584_(int duration, int amplifier) {
            int k = interval.applyAsInt(amplifier);
            return k <= 0 || duration % k == 0;
        }
    }

    private static MobEffect register(String name, MobEffect effect) {
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", name), effect);
        return effect;
    }
}
