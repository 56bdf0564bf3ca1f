// Stand-in for Forge's net.minecraftforge.network.NetworkEvent: the context a message handler gets.
// The stand-in host runs on one thread, so queued work runs at once.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The sending player for a message to the server, null for one to the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        /** Nothing waits on it: the stand-in's delivery is done when the handler returns. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
