/*
 * Lets a caster feed a food item to another living entity, with an effect that depends on whether
 * the target counts as an ally. checkPreCastConditions stores a target through
 * Utils.preCastTargetHelper in the caster's MagicData, and onCast reads it back on the server. A
 * ServerPlayer caster gets no immediate feeding: the server registers an expectation with
 * SelectFoodPacket.expect and sends OpenFoodSelectPacket so the player can pick a food. Other
 * Player casters pick food automatically through findFood, which tries Sophisticated Backpacks
 * first and then the main inventory, and then call feedTarget. The public static
 * takeFoodFromSource, getCastTarget and feedTarget take one item from a named source and slot,
 * resolve the stored target, and apply the buff or the debuff plus damage.
 */
package cn.lanvovik.magic_food_mod_1785506019.spell;

import cn.lanvovik.magic_food_mod_1785506019.MagicFoodMod;
import cn.lanvovik.magic_food_mod_1785506019.network.NetworkHandler;
import cn.lanvovik.magic_food_mod_1785506019.network.OpenFoodSelectPacket;
import cn.lanvovik.magic_food_mod_1785506019.network.SelectFoodPacket;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSchools;
import cn.lanvovik.magic_food_mod_1785506019.registry.ModSpells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.ICastData;
import io.redspace.ironsspellbooks.api.spells.SpellAnimations;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.AnimationHolder;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.MagicManager;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.network.PacketDistributor;
import net.p3pp3rf1y.sophisticatedbackpacks.api.CapabilityBackpackWrapper;
import net.p3pp3rf1y.sophisticatedbackpacks.util.PlayerInventoryProvider;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

public class OpenWideSpell extends AbstractSpell {
   public static final String SPELL_NAME = "open_wide";
   public static final int MAX_SPELL_LEVEL = 5;
   public static final double COOLDOWN_SECONDS = 12.0D;
   /**
    * Search distance passed to Utils.preCastTargetHelper when the target is stored before casting.
    */
   public static final int TARGET_RANGE = 24;
   /**
    * Effect duration in ticks; at the game's 20 ticks per second this is 10 seconds.
    */
   public static final int BUFF_TICKS = 200;

   /**
    * One entry is drawn at random for targets that Utils.shouldHealEntity accepts, and it is
    * applied with amplifier spellLevel - 1.
    */
   private static final MobEffect[] POSITIVE_EFFECTS = new MobEffect[]{
         MobEffects.f_19605_, MobEffects.f_19606_, MobEffects.f_19596_, MobEffects.f_19600_,
         MobEffects.f_19617_, MobEffects.f_19618_, MobEffects.f_19607_, MobEffects.f_19603_
   };
   /**
    * Drawn for every other target, and damage is added; the index comes from this array's own
    * length, so the two lists may differ in size.
    */
   private static final MobEffect[] NEGATIVE_EFFECTS = new MobEffect[]{
         MobEffects.f_19597_, MobEffects.f_19613_, MobEffects.f_19614_, MobEffects.f_19615_,
         MobEffects.f_19610_, MobEffects.f_19599_, MobEffects.f_19604_, MobEffects.f_19612_
   };

   private final ResourceLocation spellId = MagicFoodMod.id(SPELL_NAME);
   private final DefaultConfig defaultConfig = new DefaultConfig()
         .setMinRarity(SpellRarity.COMMON)
         .setSchoolResource(ModSchools.GLUTTON_RESOURCE)
         .setMaxLevel(MAX_SPELL_LEVEL)
         .setCooldownSeconds(COOLDOWN_SECONDS)
         .build();

   public OpenWideSpell() {
      this.baseManaCost = 14;
      this.manaCostPerLevel = 3;
      this.baseSpellPower = 6;
      this.spellPowerPerLevel = 2;
      this.castTime = 0;
   }

   @Override
   public CastType getCastType() {
      return CastType.INSTANT;
   }

   @Override
   public DefaultConfig getDefaultConfig() {
      return this.defaultConfig;
   }

   @Override
   public ResourceLocation getSpellResource() {
      return this.spellId;
   }

   @Override
   public Optional<SoundEvent> getCastFinishSound() {
      return Optional.of(SoundRegistry.NATURE_CAST.get());
   }

   @Override
   public AnimationHolder getCastStartAnimation() {
      return SpellAnimations.SELF_CAST_ANIMATION;
   }

   @Override
   public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
      // The tooltip value uses a fixed food factor of 0.5, the factor feedTarget gets from
      // nutrition 2 and saturation 1 ((2 + 1*3)/10). For example, power 10 and multiplier 1 show
      // 5.0. The trailing 10 is passed to the translation unchanged.
      float damage = this.getSpellPower(spellLevel, caster) * SpellDamageHelper.gluttonSpellPowerMultiplier(caster) * 0.5F;
      return List.of(Component.m_237110_("ui.bigeater_magic.open_wide_info",
            Utils.stringTruncation(damage, 1), 10));
   }

   @Override
   public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity caster, MagicData playerMagicData) {
      // The predicate accepts every candidate, and the method returns true even when no target is
      // found, so the cast always starts; the missing-target case is handled in onCast.
      Utils.preCastTargetHelper(level, caster, playerMagicData, this, TARGET_RANGE, 0.35F, true, target -> true);
      return true;
   }

   @Override
   public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource source, MagicData playerMagicData) {
      // All work is gated on level.f_46443_ being false; otherwise the method does nothing,
      // including the base onCast.
      if (!level.f_46443_) {
         LivingEntity target = getCastTarget(playerMagicData, level);
         // With no stored target, only players get the notarget message, and the base onCast is
         // skipped for every caster.
         if (target == null) {
            if (entity instanceof ServerPlayer serverPlayer) {
               serverPlayer.m_5661_(Component.m_237115_("ui.bigeater_magic.open_wide_notarget"), true);
            }
            return;
         }

         if (entity instanceof ServerPlayer serverPlayer) {
            // 玩家：发送选食物包
            SelectFoodPacket.expect(serverPlayer, spellLevel, target.m_20148_());
            NetworkHandler.CHANNEL.send(
               PacketDistributor.PLAYER.with(() -> serverPlayer),
               new OpenFoodSelectPacket(spellLevel, target.m_20148_())
            );
            serverPlayer.m_5661_(Component.m_237115_("ui.bigeater_magic.open_wide_pick"), true);
            // For players the base onCast runs as soon as the picker is requested, whether or not
            // food is later chosen or fed.
            super.onCast(level, spellLevel, entity, source, playerMagicData);
         } else {
            // 非玩家：自动从背包拿第一个食物
            ItemStack food = entity instanceof Player p ? findFood(p) : null;
            if (food != null && !food.m_41619_()) {
               // A level that is not a ServerLevel is passed as null, which feedTarget rejects by
               // returning false.
               boolean success = feedTarget((level instanceof ServerLevel sl) ? sl : null, entity, target, food, spellLevel);
               if (success) {
                  super.onCast(level, spellLevel, entity, source, playerMagicData);
               }
            }
         }
      }
   }

   /**
    * Variant for callers that hold only a ServerPlayer. It fetches MagicData itself and returns
    * null for a null player, for additional cast data that is not TargetEntityCastData, or when
    * player.m_9236_() is not a ServerLevel.
    */
   public static LivingEntity getCastTarget(ServerPlayer player) {
      if (player == null) return null;
      var playerMagicData = MagicData.getPlayerMagicData(player);
      ICastData additional = playerMagicData.getAdditionalCastData();
      if (additional instanceof TargetEntityCastData targetData && player.m_9236_() instanceof ServerLevel serverLevel) {
         return targetData.getTarget(serverLevel);
      }
      return null;
   }

   /**
    * The same lookup for onCast, which already has the MagicData and the level.
    */
   private static LivingEntity getCastTarget(MagicData magicData, Level level) {
      ICastData additional = magicData.getAdditionalCastData();
      if (additional instanceof TargetEntityCastData td && level instanceof ServerLevel sl) {
         return td.getTarget(sl);
      }
      return null;
   }

   /** 按照来源和槽位拿走一份食物 */
   public static ItemStack takeFoodFromSource(ServerPlayer player, String source, int slot) {
      // The backpack path returns null when the backpack mod is absent, when the slot holds
      // nothing, or when anything in its API throws. A backpack source names its backpack as
      // "backpack:<inventory>:<slot>", as FoodSelectScreen lists it.
      if (source.startsWith("backpack:")) {
         if (!ModList.get().isLoaded("sophisticatedbackpacks")) return null;
         // A one-element array lets the lambdas pass a result out, because captured locals must be
         // effectively final.
         ItemStack[] stacks = new ItemStack[1];
         try {
            PlayerInventoryProvider.get().runOnBackpacks(player, (backpack, inventoryName, identifier, backpackSlot) -> {
               // Backpacks whose name and slot do not form exactly this source string are passed
               // over; the callback reports whether this backpack produced an item.
               if (!source.equals("backpack:" + inventoryName + ":" + backpackSlot)) return false;
               backpack.getCapability(CapabilityBackpackWrapper.BACKPACK_WRAPPER_CAPABILITY).ifPresent(backpackWrapper -> {
                  InventoryHandler handler = backpackWrapper.getInventoryHandler();
                  // Negative or out-of-range slots leave the result null. Passing false to
                  // extractItem makes the extraction real rather than simulated, and it removes at
                  // most one item.
                  if (slot >= 0 && slot < handler.getSlots()) {
                     ItemStack s = handler.extractItem(slot, 1, false);
                     if (!s.m_41619_()) stacks[0] = s;
                  }
               });
               return stacks[0] != null;
            });
         } catch (Throwable e) {
            return null;
         }
         return stacks[0];
      } else {
         // Player-inventory path, used for any source without the backpack prefix. It needs a slot
         // below inv.m_6643_() and an item whose m_41472_() is true, the same test findFood uses.
         Inventory inv = player.m_150109_();
         if (slot >= 0 && slot < inv.m_6643_()) {
            ItemStack s = inv.m_8020_(slot);
            if (!s.m_41619_() && s.m_41720_().m_41472_()) {
               // The result is a copy, and m_41774_(1) is applied to the slot's own stack. The
               // copy is trimmed by its m_41613_() value minus one, so a copy whose value is 5 is
               // trimmed by 4.
               ItemStack rtn = s.m_41777_();
               s.m_41774_(1);
               if (rtn.m_41613_() > 1) {
                  rtn.m_41774_(rtn.m_41613_() - 1);
               }
               return rtn;
            }
         }
         return null;
      }
   }

   /** 将食物喂给目标 */
   public static boolean feedTarget(ServerLevel level, LivingEntity caster, LivingEntity target, ItemStack food, int spellLevel) {
      // Returns false without any effect for null arguments, a target whose m_6084_() is false, or
      // food whose m_41619_() is true. Callers run the base onCast only when the result is true.
      if (level == null || caster == null || target == null || !target.m_6084_() || food == null || food.m_41619_()) {
         return false;
      }

      FoodProperties fp = food.m_41720_().m_41473_();
      // Items with no FoodProperties fall back to nutrition 4 and saturation 4.0F.
      int effectiveNutrition = fp == null ? 4 : fp.m_38744_();
      float effectiveSaturation = fp == null ? 4.0F : fp.m_38745_();

      if (Utils.shouldHealEntity(caster, target)) {
         // Math.random() is below 1, so the index stays in 0..length-1.
         MobEffect effect = POSITIVE_EFFECTS[(int) (Math.random() * POSITIVE_EFFECTS.length)];
         // The amplifier is spellLevel - 1: level 1 gives 0 and level 5 gives 4.
         target.m_7292_(new MobEffectInstance(effect, BUFF_TICKS, spellLevel - 1));
      } else {
         MobEffect effect = NEGATIVE_EFFECTS[(int) (Math.random() * NEGATIVE_EFFECTS.length)];
         target.m_7292_(new MobEffectInstance(effect, BUFF_TICKS, spellLevel - 1));
         // Saturation counts three times as much as nutrition. For example, power 10, multiplier
         // 1, nutrition 6 and saturation 7.2 give 10 * (6 + 21.6) / 10 = 27.6. The fallback values
         // give power times 1.6.
         float damage = ModSpells.OPEN_WIDE.get().getSpellPower(spellLevel, caster)
               * SpellDamageHelper.gluttonSpellPowerMultiplier(caster)
               * (effectiveNutrition + effectiveSaturation * 3) / 10.0F;
         if (damage > 0) {
            DamageSources.applyDamage(target, damage, ModSpells.OPEN_WIDE.get().getDamageSource(caster));
         }
      }

      // The sound and particles play in both branches, centred on the target with 1 added to
      // m_20186_().
      level.m_6263_(null, target.m_20185_(), target.m_20186_() + 1, target.m_20189_(),
            SoundEvents.f_12321_, SoundSource.PLAYERS, 1.0F, 1.0F);
      MagicManager.spawnParticles(level, ParticleTypes.f_123750_,
            target.m_20185_(), target.m_20186_() + 1, target.m_20189_(),
            12, 0.4D, 0.4D, 0.4D, 0.2D, false);
      return true;
   }

   /** 从玩家背包找一份食物（非玩家施法用） */
   private ItemStack findFood(Player player) {
      ItemStack s = findFoodFromSophisticatedBackpacks(player);
      if (s != null) return s;

      // 再在主物品栏中查找
      for (ItemStack stack : player.m_150109_().f_35974_) {
         if (!stack.m_41619_() && stack.m_41720_().m_41472_()) return stack;
      }
      return null;
   }

   /**
    * Scans each backpack's slots in order and extracts one item from the first slot passing
    * m_41472_(). The inner return ends the slot loop at the first match even if extraction yields
    * nothing. Any throwable from the backpack API gives null, so findFood falls back to the main
    * inventory.
    */
   private ItemStack findFoodFromSophisticatedBackpacks(Player player) {
      if (!ModList.get().isLoaded("sophisticatedbackpacks")) return null;
      ItemStack[] stacks = new ItemStack[1];
      try {
         PlayerInventoryProvider.get().runOnBackpacks(player, (backpack, name, identifier, backpackSlot) -> {
            backpack.getCapability(CapabilityBackpackWrapper.BACKPACK_WRAPPER_CAPABILITY).ifPresent(wrapper -> {
               InventoryHandler handler = wrapper.getInventoryHandler();
               for (int i = 0; i < handler.getSlots(); i++) {
                  ItemStack s = handler.getStackInSlot(i);
                  if (!s.m_41619_() && s.m_41720_().m_41472_()) {
                     ItemStack extracted = handler.extractItem(i, 1, false);
                     if (!extracted.m_41619_()) stacks[0] = extracted;
                     return;
                  }
               }
            });
            return stacks[0] != null;
         });
      } catch (Throwable e) {
         return null;
      }
      return stacks[0];
   }
}
