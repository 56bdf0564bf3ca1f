/*
 * Sets up the mod's single network channel and registers four message types on it. Two requests go
 * from client to server and two replies go from server to client. toServer and toPlayer send
 * through that one channel. init must run on both sides in the same order so that the numeric ids
 * match.
 */
package hu.sellalix.armory.net;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ArmoryNetwork {

    /**
     * Both the client check and the server check accept only this exact string, so a peer that
     * reports any other version is refused.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("vaultarmory", "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version));

    /**
     * Ids are handed out in the order of the calls in init: 0 for the tab request, 1 for the list
     * request, 2 for the list reply and 3 for the stats reply. If the calls are reordered on only
     * one side, packets are decoded as the wrong message.
     */
    private static int nextId = 0;

    private ArmoryNetwork() {}

    public static void init() {
        // Each message is tied to one NetworkDirection, so a packet that arrives from the wrong
        // side is not accepted as this type.
        CHANNEL.registerMessage(nextId++, C2SOpenTabMessage.class,
                C2SOpenTabMessage::encode, C2SOpenTabMessage::decode, C2SOpenTabMessage::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));

        CHANNEL.registerMessage(nextId++, C2SRequestPlayerListMessage.class,
                C2SRequestPlayerListMessage::encode, C2SRequestPlayerListMessage::decode,
                C2SRequestPlayerListMessage::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));

        CHANNEL.registerMessage(nextId++, S2CPlayerListMessage.class,
                S2CPlayerListMessage::encode, S2CPlayerListMessage::decode, S2CPlayerListMessage::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));

        CHANNEL.registerMessage(nextId++, S2COpenStatsMessage.class,
                S2COpenStatsMessage::encode, S2COpenStatsMessage::decode, S2COpenStatsMessage::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    public static void toServer(Object msg) {
        CHANNEL.sendToServer(msg);
    }

    public static void toPlayer(ServerPlayer player, Object msg) {
        // PLAYER distribution delivers the message to the one connection of the given player only.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}
