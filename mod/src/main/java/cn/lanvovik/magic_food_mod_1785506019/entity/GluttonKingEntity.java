/*
 * A neutral wizard mob whose goal lists pair support spells such as MAGIC_FOOD with attack spells
 * such as BIG_APPLE and CHUNBULAO, and which keeps a home position. When spawn data is finalized,
 * a natural spawn checks for other living kings nearby and discards itself if one is found.
 * Equipment setup dresses it in the four glutton armor pieces. Two mutable fields back the
 * SupportMob and HomeOwner accessors, and only the home is written to and read from NBT by the
 * save and load overrides here.
 */
package cn.lanvovik.magic_food_mod_1785506019.entity;

import cn.lanvovik.magic_food_mod_1785506019.item.ModItems;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;

import io.redspace.ironsspellbooks.entity.mobs.SupportMob;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.NeutralWizard;
import io.redspace.ironsspellbooks.entity.mobs.goals.GenericDefendVillageTargetGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.HomeOwner;
import io.redspace.ironsspellbooks.entity.mobs.goals.PatrolNearLocationGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.ReturnToHomeAtNightGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.RoamVillageGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.WizardAttackGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.WizardRecoverGoal;
import io.redspace.ironsspellbooks.entity.mobs.goals.WizardSupportGoal;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Neutral village wizard that supports allies with food spells and keeps a persisted home
 * position.
 * <p>
 * 暴食国王 (Glutton King)。
 * <p>
 * 继承 NeutralWizard，实现 SupportMob（支援目标）与 HomeOwner（家园位置）。
 * <p>
 * AI 目标优先级：
 * <ol>
 *   <li>FloatGoal — 浮空</li>
 *   <li>OpenDoorGoal — 开门</li>
 *   <li>WizardSupportGoal — 支援队友施放 MAGIC_FOOD / MAGIC_FOOD_GROUP / FOOD_STRENGTH / FOOD_AURA</li>
 *   <li>WizardAttackGoal — 攻击 BIG_APPLE / CHUNBULAO</li>
 *   <li>RoamVillageGoal — 漫游村庄</li>
 *   <li>ReturnToHomeAtNightGoal — 夜间回家</li>
 *   <li>PatrolNearLocationGoal — 绑定区域内漫步巡逻</li>
 *   <li>LookAtPlayerGoal — 注视玩家</li>
 *   <li>WizardRecoverGoal — 魔法值恢复</li>
 * </ol>
 */
public class GluttonKingEntity extends NeutralWizard implements SupportMob, HomeOwner {

    /**
     * Null until setHome runs or deserializeHome restores a saved value; getHome is marked
     * nullable to match.
     */
    private BlockPos homePos;
    /**
     * Held only in memory; the save and load overrides here never write it, so after a reload it
     * starts as null.
     */
    private LivingEntity supportTarget;

    public GluttonKingEntity(EntityType<? extends GluttonKingEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 20;
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        // Super runs first so its spawn data is returned even when this entity then discards
        // itself below.
        SpawnGroupData data = super.m_6518_(levelAccessor, difficulty, spawnType, spawnGroupData, tag);
        // A natural spawn is dropped if another living king is within 128 blocks
        if (spawnType == MobSpawnType.NATURAL && !levelAccessor.m_5776_()) {
            // The search box is built around this entity's own bounds, so the list can contain
            // this entity; the other != this check skips it.
            List<GluttonKingEntity> existing = levelAccessor.m_45976_(GluttonKingEntity.class, this.m_20191_().m_82400_(128.0));
            for (GluttonKingEntity other : existing) {
                // A single living match is enough, so the loop breaks after the first discard.
                if (other != this && other.m_6084_()) {
                    this.m_146870_();
                    break;
                }
            }
        }
        return data;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence. Support at 1 outranks attacking at 2.
        // === 原版基础 ===
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // FloatGoal and OpenDoorGoal share priority 0, so neither takes precedence over the other.
        this.f_21345_.m_25352_(0, new OpenDoorGoal(this, true));

        // === 支援队友 ===
        this.f_21345_.m_25352_(1, new WizardSupportGoal(this, 1.25, 100, 180)
                .setSpells(
                        List.of(ModSpells.MAGIC_FOOD.get(), ModSpells.MAGIC_FOOD_GROUP.get()),
                        List.of(ModSpells.FOOD_STRENGTH.get(), ModSpells.FOOD_AURA.get())
                ));

        // === 攻击目标 ===
        this.f_21345_.m_25352_(2, new WizardAttackGoal(this, 1.25, 30, 60)
                .setSpells(
                        List.of(ModSpells.BIG_APPLE.get(), ModSpells.CHUNBULAO.get()),
                        List.of(),
                        List.of(),
                        List.of(ModSpells.MAGIC_FOOD.get(), ModSpells.MAGIC_FOOD_SATURATION.get(), ModSpells.FOOD_STRENGTH.get())
                )
                .setSpellQuality(0.3f, 0.5f));

        // === 生活区域行为（低优先级） ===
        this.f_21345_.m_25352_(3, new RoamVillageGoal(this, 30, 1.0));
        // Priorities 3 to 7 are all below support and attack, so roaming, going home, patrolling,
        // looking at players and recovery only run when neither combat goal holds control.
        this.f_21345_.m_25352_(4, new ReturnToHomeAtNightGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new PatrolNearLocationGoal(this, 30, 1.0));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(7, new WizardRecoverGoal(this));

        // === 目标选择 ===
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Target priorities are separate from the goal priorities above: retaliation at 1 comes
        // before defending the village at 2.
        this.f_21346_.m_25352_(2, new GenericDefendVillageTargetGoal(this));
        // Players are targeted only when isHostileTowards accepts them.
        // Players become targets only when isHostileTowards accepts them.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::isHostileTowards));
        // Hostile mobs are targeted, except creepers.
        // Picks only mobs that implement Enemy, with creepers left out.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Mob.class, 5, false, false, (mob) -> mob instanceof Enemy && !(mob instanceof Creeper)));
        // Lowest target priority, after both NearestAttackableTargetGoal entries at 3 and 4.
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        // Each call puts a fresh stack in every armor slot, replacing whatever the slot held.
        this.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItems.GLUTTON_HELMET.get()));
        this.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.GLUTTON_CHESTPLATE.get()));
        this.m_8061_(EquipmentSlot.LEGS, new ItemStack(ModItems.GLUTTON_LEGGINGS.get()));
        this.m_8061_(EquipmentSlot.FEET, new ItemStack(ModItems.GLUTTON_BOOTS.get()));
        // The same 0.0f is set for all four slots just filled, right after their items.
        this.m_21409_(EquipmentSlot.HEAD, 0.0f);
        this.m_21409_(EquipmentSlot.CHEST, 0.0f);
        this.m_21409_(EquipmentSlot.LEGS, 0.0f);
        this.m_21409_(EquipmentSlot.FEET, 0.0f);
    }

    /**
     * Returns the builder rather than a built supplier, so a caller can still add or change
     * values; the five values here sit on top of the LivingEntity base set.
     */
    public static AttributeSupplier.Builder prepareAttributes() {
        return LivingEntity.m_21183_()
                .m_22268_(Attributes.f_22281_, 4.0)
                .m_22268_(Attributes.f_22283_, 0.3)
                .m_22268_(Attributes.f_22276_, 80.0)
                .m_22268_(Attributes.f_22277_, 30.0)
                .m_22268_(Attributes.f_22279_, 0.25);
    }

    // === 音效 ===
    @Nullable
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12307_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12309_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        // The damage source is ignored, so every kind of hit plays the same sound.
        return SoundEvents.f_12310_;
    }

    // === SupportMob ===
    @Nullable
    @Override
    public LivingEntity getSupportTarget() {
        // May return null, for example after a reload, since the field is never saved.
        return this.supportTarget;
    }

    @Override
    public void setSupportTarget(LivingEntity target) {
        // Accepts null as well, which clears the current target.
        this.supportTarget = target;
    }

    // === HomeOwner ===
    @Nullable
    @Override
    public BlockPos getHome() {
        return this.homePos;
    }

    @Override
    public void setHome(BlockPos pos) {
        this.homePos = pos;
    }

    // === NBT ===
    @Override
    public void m_7380_(CompoundTag tag) {
        // Super writes its data first, then the home is added to the same tag.
        super.m_7380_(tag);
        this.serializeHome(this, tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Reads the home from the same tag, in the same order it was written during save.
        this.deserializeHome(this, tag);
    }
}
