// Stand-in for Minecraft 1.18.2's net.minecraft.network.Connection: one player's link between the
// integrated server and a client. The stand-in host has one local client; packets sent down a
// connection reach it only when it is that client's own.
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
    /** The server-side player at the other end. */
    public final ServerPlayer player;
    /** Whether the local client sits at this end. */
    public final boolean local;

    public Connection(ServerPlayer player, boolean local) {
        this.player = player;
        this.local = local;
    }
}
