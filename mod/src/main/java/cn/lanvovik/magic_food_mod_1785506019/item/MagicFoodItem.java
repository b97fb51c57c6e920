/*
 * Defines an item that casts a supplied spell at a level stored in the stack's NBT under
 * LEVEL_TAG, read as 1 when absent. The level sets the mana cost, the tooltip lines and the Roman
 * numeral added to the display name. When f_46443_ is set, the use handler only checks client
 * mana, spell cooldown and item cooldown, and starts no cast. Otherwise it calls
 * attemptInitiateCast and, on success, applies COOLDOWN_TICKS through m_36335_().
 */
package cn.lanvovik.magic_food_mod_1785506019.item;

import io.redspace.ironsspellbooks.api.magic.SpellSelectionManager;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.player.ClientMagicData;

import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MagicFoodItem extends Item {

    public static final String LEVEL_TAG = "MagicFoodLevel";
    public static final int MAX_LEVEL = 5;
    public static final int COOLDOWN_TICKS = 400;

    /**
     * Read again through get() on every getSpell call, so each use, name or tooltip request asks
     * the supplier anew.
     */
    private final Supplier<? extends AbstractSpell> spellSupplier;

    public MagicFoodItem(Properties properties, Supplier<? extends AbstractSpell> spellSupplier) {
        super(properties);
        this.spellSupplier = spellSupplier;
    }

    public AbstractSpell getSpell() {
        return spellSupplier.get();
    }

    public static int getSpellLevel(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();

        // 3 is the NBT int tag type
        if (tag == null || !tag.m_128425_(LEVEL_TAG, 3)) {
            // A stack with no tag, or with LEVEL_TAG stored as a non-int type, reads as level 1.
            return 1;
        }

        return Mth.m_14045_(tag.m_128451_(LEVEL_TAG), 1, MAX_LEVEL);
    }

    public static void setSpellLevel(ItemStack stack, int level) {
        // Uses the same bounds, 1 and MAX_LEVEL, that getSpellLevel applies on read, so writer and
        // reader agree on the range.
        stack.m_41784_().m_128405_(LEVEL_TAG, Mth.m_14045_(level, 1, MAX_LEVEL));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand usedHand) {
        var itemStack = player.m_21120_(usedHand);
        var spell = getSpell();
        int spellLevel = getSpellLevel(itemStack);

        if (level.f_46443_) {
            // While a cast is already running, the m_19100_ result is returned before mana or
            // cooldowns are checked.
            if (ClientMagicData.isCasting()) {
                return InteractionResultHolder.m_19100_(itemStack);
            }

            var canCast = ClientMagicData.getPlayerMana() >= spell.getManaCost(spellLevel)
                    && !ClientMagicData.getCooldowns().isOnCooldown(spell)
                    && !player.m_36335_().m_41519_(this);

            return canCast ? InteractionResultHolder.m_19098_(itemStack) : InteractionResultHolder.m_19100_(itemStack);
        }

        // The hand used picks the matching selection slot, so an off-hand use is cast from
        // OFFHAND.
        var castSlot = usedHand == InteractionHand.MAIN_HAND
                ? SpellSelectionManager.MAINHAND
                : SpellSelectionManager.OFFHAND;

        // The item cooldown is set only when attemptInitiateCast returns true; a failed attempt
        // leaves it unchanged and falls through to m_19100_.
        if (spell.attemptInitiateCast(itemStack, spellLevel, level, player, CastSource.SPELLBOOK, true, castSlot)) {
            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
            return InteractionResultHolder.m_19098_(itemStack);
        }

        return InteractionResultHolder.m_19100_(itemStack);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // Appends a space and the level numeral to the translated name, so level 3 gives the name
        // followed by " III".
        return Component.m_237115_(this.m_5671_(stack)).m_130946_(" " + toRoman(getSpellLevel(stack)));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        var spell = getSpell();
        int spellLevel = getSpellLevel(stack);

        tooltip.addAll(spell.getUniqueInfo(spellLevel, null));
        tooltip.add(Component.m_237110_("tooltip.irons_spellbooks.mana_cost", spell.getManaCost(spellLevel)));
        // Integer division by 20, so a cooldown value of 50 shows as 2.
        tooltip.add(Component.m_237110_("tooltip.irons_spellbooks.cooldown_length_seconds", spell.getSpellCooldown() / 20));

        super.m_7373_(stack, level, tooltip, flag);
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean reequip) {
        // Returns the reequip flag as given, whatever the two stacks hold.
        return reequip;
    }

    private static String toRoman(int level) {
        // Any level other than 1 to 4, such as 0 or 6, falls to "V".
        return switch (level) {
            case 1 -> "I";
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            default -> "V";
        };
    }
}
