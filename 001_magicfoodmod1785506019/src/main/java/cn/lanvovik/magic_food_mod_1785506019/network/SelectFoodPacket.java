package cn.lanvovik.magic_food_mod_1785506019.network;

import cn.lanvovik.magic_food_mod_1785506019.spell.OpenWideSpell;

import java.util.UUID;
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
 * 客户端选择食物后发送：选择哪个来源和物品槽位。
 * 服务端执行从对应来源取出食物并喂给目标。
 */
public class SelectFoodPacket {
    private final String source;
    private final int slot; // 在对应来源中的物品槽位
    private final int spellLevel;
    private final UUID targetUUID;

    public SelectFoodPacket(String source, int slot, int spellLevel, UUID targetUUID) {
        this.source = source;
        this.slot = slot;
        this.spellLevel = spellLevel;
        this.targetUUID = targetUUID;
    }

    public static void encode(SelectFoodPacket packet, FriendlyByteBuf buf) {
        buf.m_130070_(packet.source);
        buf.writeInt(packet.slot);
        buf.writeInt(packet.spellLevel);
        buf.m_130077_(packet.targetUUID);
    }

    public static SelectFoodPacket decode(FriendlyByteBuf buf) {
        String source = buf.m_130277_();
        int slot = buf.readInt();
        int level = buf.readInt();
        UUID uuid = buf.m_130259_();
        return new SelectFoodPacket(source, slot, level, uuid);
    }

    public static void handle(SelectFoodPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null || !(player.m_9236_() instanceof ServerLevel)) return;
            ServerLevel level = (ServerLevel) player.m_9236_();

            // 解析目标
            Entity targetEntity = level.m_8791_(packet.targetUUID);
            LivingEntity target = targetEntity instanceof LivingEntity
                    ? (LivingEntity) targetEntity : null;

            if (target == null || !target.m_6084_()) {
                // 尝试从当前施法获取目标
                target = OpenWideSpell.getCastTarget(player);
            }

            // 从指定来源取出食物
            ItemStack food = OpenWideSpell.takeFoodFromSource(player, packet.source, packet.slot);
            if (food == null || food.m_41619_()) {
                player.m_5661_(net.minecraft.network.chat.Component.m_237115_(
                        "ui.magic_food_mod_1785506019.open_wide_nofood"), true);
                return;
            }

            if (target != null && target.m_6084_()) {
                OpenWideSpell.feedTarget(level, player, target, food, packet.spellLevel);
            } else {
                player.m_5661_(net.minecraft.network.chat.Component.m_237115_(
                        "ui.magic_food_mod_1785506019.open_wide_notarget"), true);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
