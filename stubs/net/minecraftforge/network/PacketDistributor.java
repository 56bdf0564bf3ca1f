// Stand-in for Forge's net.minecraftforge.network.PacketDistributor: who a message goes to.
package net.minecraftforge.network;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor<T> {
    /** One player's client. */
    public static final PacketDistributor<ServerPlayer> PLAYER =
            new PacketDistributor<>(player -> player.get().f_8906_.f_9742_);

    private final Function<Supplier<T>, Connection> connection;

    private PacketDistributor(Function<Supplier<T>, Connection> connection) {
        this.connection = connection;
    }

    public PacketTarget with(Supplier<T> input) {
        // This stub calls the supplier here, when the target is built, whereas Forge's PLAYER
        // target calls it only when a packet is sent.
        return new PacketTarget(connection.apply(input));
    }

    public record PacketTarget(Connection connection) {}
}
