// Stand-in for Minecraft 1.18.2's net.minecraft.server.players.PlayerList: joining and leaving
// post Forge's logged-in and logged-out events, as Forge's hooks do.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** getPlayers */
    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /** getPlayer */
    public ServerPlayer m_11259_(UUID uuid) {
        for (ServerPlayer player : players) {
            if (player.m_142081_().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    /** placeNewPlayer */
    public void m_11261_(Connection connection, ServerPlayer player) {
        // Unlike Minecraft's, loads no saved player data, sends no packets and adds the player to
        // no level.
        server.m_129927_().m_11006_(player.m_36316_());
        player.f_8906_ = new ServerGamePacketListenerImpl(connection, player);
        players.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** remove */
    public void m_11286_(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        // Saves no player data, unlike Minecraft's.
        players.remove(player);
    }
}
