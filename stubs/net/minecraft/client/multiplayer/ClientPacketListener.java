// Stand-in for Minecraft 1.18.2's net.minecraft.client.multiplayer.ClientPacketListener: the
// client's connection and the tab list of online players.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.Connection;

public class ClientPacketListener {
    private final Connection connection;
    /** The tab list, by player uuid, as the server fills it. */
    public final Map<UUID, PlayerInfo> players = new HashMap<>();

    public ClientPacketListener(Connection connection) {
        this.connection = connection;
    }

    /** getConnection */
    public Connection m_104910_() {
        return connection;
    }

    /** getPlayerInfo */
    public PlayerInfo m_104949_(UUID uuid) {
        return players.get(uuid);
    }
}
