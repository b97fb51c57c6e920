/*
 * Carries a player's food choice to the server and applies it only to a cast the server recorded
 * itself. expect() stores a level and target per player UUID in PENDING, and handle() removes that
 * entry, so each recorded cast accepts at most one selection. From the client packet only source
 * and slot are used. The level and target come from the stored entry, and the feeding itself is
 * left to OpenWideSpell.
 */
package cn.lanvovik.magic_food_mod_1785506019.network;

import cn.lanvovik.magic_food_mod_1785506019.spell.OpenWideSpell;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * C2S — 客户端食物选择面板提交的玩家选择。
 *
 * <p>服务端收到后：
 * <ol>
 *   <li>取出该玩家施法时登记的等级和目标（见 {@link #expect}）；没有登记则忽略此包</li>
 *   <li>查找目标实体；若不存在或已死亡，改用 {@link OpenWideSpell#getCastTarget} 的结果</li>
 *   <li>从指定槽位取出食物（用 {@link OpenWideSpell#takeFoodFromSource}）</li>
 *   <li>调用 {@link OpenWideSpell#feedTarget} 执行完整喂食流程</li>
 * </ol>
 *
 * <p>客户端选择食物后发送：选择哪个来源和物品槽位。
 * 服务端执行从对应来源取出食物并喂给目标。
 */
public class SelectFoodPacket {

    /** 源字符串。 */
    private final String source;
    /** 槽位号。 */
    private final int slot; // 在对应来源中的物品槽位
    /** 法术等级。 */
    private final int spellLevel;
    /** 目标实体 UUID。 */
    private final UUID targetUUID;

    /** 每个玩家尚未选择食物的施法：服务端记下的等级和目标，客户端发来的等级和目标不被采用。 */
    private static final Map<UUID, SelectFoodPacket> PENDING = new ConcurrentHashMap<>();

    public SelectFoodPacket(String source, int slot, int spellLevel, UUID targetUUID) {
        this.source = source;
        this.slot = slot;
        this.spellLevel = spellLevel;
        this.targetUUID = targetUUID;
    }

    /** 施法时登记：这名玩家可以为这次施法选一次食物。 */
    public static void expect(ServerPlayer player, int spellLevel, UUID targetUUID) {
        // The stored packet only needs level and target, so "" and -1 fill the unused fields. put
        // replaces any earlier entry, so casting again before choosing keeps just the newest cast.
        PENDING.put(player.m_20148_(), new SelectFoodPacket("", -1, spellLevel, targetUUID));
    }

    /**
     * The write order here (string, int, int, UUID) must match decode exactly, or every later read
     * takes the wrong bytes.
     */
    public static void encode(SelectFoodPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.source);
        buf.writeInt(pkt.slot);
        buf.writeInt(pkt.spellLevel);
        buf.m_130077_(pkt.targetUUID);
    }

    public static SelectFoodPacket decode(FriendlyByteBuf buf) {
        String source = buf.m_130277_();
        int slot = buf.readInt();
        int spellLevel = buf.readInt();
        UUID uuid = buf.m_130259_();
        return new SelectFoodPacket(source, slot, spellLevel, uuid);
    }

    public static void handle(SelectFoodPacket pkt, Supplier<NetworkEvent.Context> supplier) {
        supplier.get().enqueueWork(() -> {
            ServerPlayer player = supplier.get().getSender();
            if (player == null) return;
            if (!(player.m_9236_() instanceof ServerLevel level)) return;
            // remove reads and clears the entry in one step, so a repeated or unexpected packet
            // finds null and does nothing. The entry is gone even when a check below stops early,
            // so a cast that finds no target or no food has to be cast again.
            SelectFoodPacket cast = PENDING.remove(player.m_20148_());
            if (cast == null) return;

            // 解析目标
            Entity targetEntity = level.m_8791_(cast.targetUUID);
            // A UUID that resolves to no entity, or to one that is not a LivingEntity, is treated
            // as no target.
            LivingEntity target = targetEntity instanceof LivingEntity la ? la : null;

            if (target == null || !target.m_6084_()) {
                // 尝试从当前施法获取目标
                target = OpenWideSpell.getCastTarget(player);
            }

            if (target == null || !target.m_6084_()) {
                player.m_5661_(
                        Component.m_237115_("ui.bigeater_magic.open_wide_notarget"),
                        true
                );
                return;
            }

            // 从指定来源取出食物
            ItemStack food = OpenWideSpell.takeFoodFromSource(player, pkt.source, pkt.slot);
            // A null result and an empty stack both count as no food.
            if (food == null || food.m_41619_()) {
                player.m_5661_(
                        Component.m_237115_("ui.bigeater_magic.open_wide_nofood"),
                        true
                );
                return;
            }

            // Uses the stored cast.spellLevel; the client's pkt.spellLevel is never read.
            OpenWideSpell.feedTarget(level, player, target, food, cast.spellLevel);
        });
        // Marks the packet handled at once; the work queued above runs later on the main thread.
        supplier.get().setPacketHandled(true);
    }
}
