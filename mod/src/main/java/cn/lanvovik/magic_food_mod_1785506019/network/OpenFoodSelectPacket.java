/*
 * Carries a spell level and target UUID to the client to open the food selection screen. Encode
 * and decode must use the same field order, int then UUID, and handle does its work on the queued
 * task.
 */
package cn.lanvovik.magic_food_mod_1785506019.network;

import cn.lanvovik.magic_food_mod_1785506019.client.FoodSelectScreen;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * 服务端通知客户端打开食物选择界面。
 * 携带等级和目标UUID等信息。
 */
public class OpenFoodSelectPacket {
    private final int spellLevel;
    private final UUID targetUUID;

    public OpenFoodSelectPacket(int spellLevel, UUID targetUUID) {
        this.spellLevel = spellLevel;
        this.targetUUID = targetUUID;
    }

    public static void encode(OpenFoodSelectPacket packet, FriendlyByteBuf buf) {
        buf.writeInt(packet.spellLevel);
        buf.m_130077_(packet.targetUUID);
    }

    public static OpenFoodSelectPacket decode(FriendlyByteBuf buf) {
        // Reads in the order encode wrote, level first; reversing it would misread the UUID bytes.
        int level = buf.readInt();
        UUID uuid = buf.m_130259_();
        return new OpenFoodSelectPacket(level, uuid);
    }

    public static void handle(OpenFoodSelectPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // 客户端打开食物选择界面；发往服务端的此包不处理
            if (ctx.get().getDirection() != NetworkDirection.PLAY_TO_CLIENT) return;
            Minecraft mc = Minecraft.m_91087_();
            // The screen opens only when the client instance and its f_91074_ field are both set;
            // otherwise the packet is silently dropped.
            if (mc != null && mc.f_91074_ != null) {
                mc.m_91152_(new FoodSelectScreen(packet.spellLevel, packet.targetUUID));
            }
        });
        // Set at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
