/*
 * Sets up one SimpleChannel, bigeater_magic:main, and registers the mod's two packet types on it,
 * each with its encode, decode and handle methods. Both sides must run register() with the same
 * order, because a message's id is only its position in that order.
 */
package cn.lanvovik.magic_food_mod_1785506019.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * 网络通道注册。
 * 通过 {@link #register()} 注册所有数据包。
 * 网络通信处理。服务端发送 OpenFoodSelectPacket 到客户端，
 * 客户端打开食物选择界面，客户端发送 SelectFoodPacket 回服务端执行施放。
 */
public class NetworkHandler {

    /** 网络协议版本号。客户端与服务端严格匹配才允许连接。 */
    private static final String PROTOCOL_VERSION = "1";

    /** 主网络通道。资源 ID: {@code bigeater_magic:main}。 */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("bigeater_magic", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /** 注册所有 S2C / C2S 数据包。 */
    public static void register() {
        // id++ hands out 0 to OpenFoodSelectPacket and 1 to SelectFoodPacket in call order, so
        // moving or inserting a registration changes which id each packet travels under.
        int id = 0;
        // 打开食物选择面板
        CHANNEL.registerMessage(
                id++, OpenFoodSelectPacket.class,
                OpenFoodSelectPacket::encode,
                OpenFoodSelectPacket::decode,
                OpenFoodSelectPacket::handle
        );
        // C2S：客户端提交玩家选择的食物槽位
        CHANNEL.registerMessage(
                id++, SelectFoodPacket.class,
                SelectFoodPacket::encode,
                SelectFoodPacket::decode,
                SelectFoodPacket::handle
        );
    }
}
