/*
 * Sends the server's list of player entries to the client as a count followed by each entry. The
 * handler passes the whole message to ArmoryClientHandler.openPlayerList on the client.
 */
package hu.sellalix.armory.net;

import hu.sellalix.armory.client.ArmoryClientHandler;
import hu.sellalix.armory.data.ArmoryPlayerEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class S2CPlayerListMessage {

    private final List<ArmoryPlayerEntry> entries;

    public S2CPlayerListMessage(List<ArmoryPlayerEntry> entries) {
        this.entries = entries;
    }

    public List<ArmoryPlayerEntry> entries() {
        return entries;
    }

    public static void encode(S2CPlayerListMessage msg, FriendlyByteBuf buf) {
        // The count prefix tells decode how many entries to read; an empty list is sent as just a
        // zero.
        buf.m_130130_(msg.entries.size());
        for (ArmoryPlayerEntry entry : msg.entries) {
            entry.write(buf);
        }
    }

    public static S2CPlayerListMessage decode(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        // The list is presized to the received count; with a count of 0 the loop does not run and
        // the client gets an empty list.
        List<ArmoryPlayerEntry> entries = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            entries.add(ArmoryPlayerEntry.read(buf));
        }
        return new S2CPlayerListMessage(entries);
    }

    public static void handle(S2CPlayerListMessage msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The client handler is only reached on the physical client, so this class can still be
        // loaded on a server.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ArmoryClientHandler.openPlayerList(msg)));
        ctx.setPacketHandled(true);
    }
}
