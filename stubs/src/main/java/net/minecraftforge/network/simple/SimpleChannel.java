// Stand-in for Forge 1.20.1 (net.minecraftforge.network.simple.SimpleChannel): plain replacement, not the maker's code.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/** Single-player channel: a sent message is encoded into a fresh buffer, decoded and handed to its handler
 *  on the other side at once. */
public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation channelName() {
        return name;
    }

    public int messageCount() {
        return messages.size();
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (messages.containsKey(type) || messages.values().stream().anyMatch(m -> m.index == index))
            throw new IllegalArgumentException("Duplicate message " + index + " / " + type.getName() + " on " + name);
        messages.put(type, new Message<>(index, encoder, decoder, handler));
    }

    /**
     * The target player is checked but not used, and the handler runs at once on this thread;
     * Forge sends a packet over that player's connection instead.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (!(target.target() instanceof ServerPlayer))
            throw new IllegalArgumentException("No player to send " + message + " to");
        deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
    }

    public <M> void sendToServer(M message) {
        // The sender is found by the client player's UUID on the integrated server, so this needs
        // a running server in the same process.
        ServerPlayer sender = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(Minecraft.m_91087_().f_91074_.m_20148_());
        deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Message<M> m = (Message<M>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        m.encoder.accept(message, buf);
        M decoded = m.decoder.apply(buf);
        m.handler.accept(decoded, () -> context);
    }
}
