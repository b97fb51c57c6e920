package cn.lanvovik.magic_food_mod_1785506019.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * 网络通信处理。服务端发送 OpenFoodSelectPacket 到客户端，
 * 客户端打开食物选择界面，客户端发送 SelectFoodPacket 回服务端执行施放。
 */
public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("magic_food_mod_1785506019", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        int id = 0;
        CHANNEL.registerMessage(id++,
                OpenFoodSelectPacket.class,
                OpenFoodSelectPacket::encode,
                OpenFoodSelectPacket::decode,
                OpenFoodSelectPacket::handle
        );
        CHANNEL.registerMessage(id++,
                SelectFoodPacket.class,
                SelectFoodPacket::encode,
                SelectFoodPacket::decode,
                SelectFoodPacket::handle
        );
    }
}
