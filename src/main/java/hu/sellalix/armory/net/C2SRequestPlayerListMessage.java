/*
 * Handles a client's request for the list of players it can browse. The request has no payload.
 * The server answers a permitted sender with an S2CPlayerListMessage built from its server.
 */
package hu.sellalix.armory.net;

import hu.sellalix.armory.server.ArmoryPermissions;
import hu.sellalix.armory.server.ArmoryPlayerListBuilder;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class C2SRequestPlayerListMessage {

    /**
     * The message has no fields, so one shared instance serves both as the value sent and as the
     * result of every decode.
     */
    public static final C2SRequestPlayerListMessage INSTANCE = new C2SRequestPlayerListMessage();

    public static void encode(C2SRequestPlayerListMessage msg, FriendlyByteBuf buf) {
    }

    public static C2SRequestPlayerListMessage decode(FriendlyByteBuf buf) {
        return INSTANCE;
    }

    public static void handle(C2SRequestPlayerListMessage msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer viewer = ctx.getSender();
            if (viewer == null) {
                return;
            }
            if (!ArmoryPermissions.canView(viewer)) {
                // Unlike the tab request, a refused viewer gets no reply and no chat message; the
                // client simply never receives a list.
                return;
            }
            ArmoryNetwork.toPlayer(viewer, new S2CPlayerListMessage(
                    ArmoryPlayerListBuilder.build(viewer.m_20194_())));
        });
        ctx.setPacketHandled(true);
    }
}
