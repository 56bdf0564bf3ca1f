// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: each message is encoded
// into a buffer, decoded on the other side and handed to its handler there. Client-to-server
// messages come from the local client's player; server-to-client ones reach the local client only.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        for (Message<?> message : messages.values()) {
            if (message.index() == index) {
                throw new IllegalArgumentException("Message index " + index + " is already taken on " + name);
            }
        }
        messages.put(type, new Message<>(index, encoder, decoder, handler, direction));
    }

    public <M> void sendToServer(M message) {
        Connection connection = Minecraft.m_91087_().m_91403_().m_104910_();
        deliver(message, NetworkDirection.PLAY_TO_SERVER, connection);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        deliver(message, NetworkDirection.PLAY_TO_CLIENT, target.connection());
    }

    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        deliver(message, direction, connection);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, Connection connection) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        }
        if (registered.direction().isPresent() && registered.direction().get() != direction) {
            throw new IllegalStateException(message.getClass().getSimpleName() + " cannot go " + direction);
        }
        // A message to any client but the local one is dropped here, where Forge would send it
        // over the network.
        if (direction == NetworkDirection.PLAY_TO_CLIENT && !connection.local) {
            return; // no client is attached at that end in the stand-in host
        }
        // Unlike Forge, the handler runs within the send call on the sending thread, after one
        // encode and decode through a fresh buffer.
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder().accept(message, buffer);
        M decoded = registered.decoder().apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(
                direction == NetworkDirection.PLAY_TO_SERVER ? connection.player : null);
        registered.handler().accept(decoded, () -> context);
    }
}
