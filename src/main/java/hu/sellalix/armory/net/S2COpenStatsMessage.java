/*
 * Carries one player's stats view from server to client: the view data, a stat snapshot, a gear
 * snapshot and a live flag. The accessors expose these to ArmoryClientHandler.openStats, which the
 * handler calls on the client thread.
 */
package hu.sellalix.armory.net;

import hu.sellalix.armory.ArmoryViewData;
import hu.sellalix.armory.client.ArmoryClientHandler;
import hu.sellalix.armory.data.ArmoryGearSnapshot;
import hu.sellalix.armory.data.ArmoryStatSnapshot;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class S2COpenStatsMessage {

    private final ArmoryViewData view;
    private final ArmoryStatSnapshot stats;
    private final ArmoryGearSnapshot gear;
    private final boolean live;

    public S2COpenStatsMessage(ArmoryViewData view, ArmoryStatSnapshot stats, ArmoryGearSnapshot gear, boolean live) {
        this.view = view;
        this.stats = stats;
        this.gear = gear;
        this.live = live;
    }

    public ArmoryViewData view() {
        return view;
    }

    public ArmoryStatSnapshot stats() {
        return stats;
    }

    public ArmoryGearSnapshot gear() {
        return gear;
    }

    public boolean live() {
        return live;
    }

    /**
     * Each part writes itself in a fixed order, and decode must read the parts back in that same
     * order. The boolean goes last because it is a plain field rather than a snapshot.
     */
    public static void encode(S2COpenStatsMessage msg, FriendlyByteBuf buf) {
        msg.view.write(buf);
        msg.stats.write(buf);
        msg.gear.write(buf);
        buf.writeBoolean(msg.live);
    }

    public static S2COpenStatsMessage decode(FriendlyByteBuf buf) {
        return new S2COpenStatsMessage(
                ArmoryViewData.read(buf),
                ArmoryStatSnapshot.read(buf),
                ArmoryGearSnapshot.read(buf),
                buf.readBoolean());
    }

    public static void handle(S2COpenStatsMessage msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // unsafeRunWhenOn with the double supplier keeps ArmoryClientHandler from being loaded on
        // a dedicated server; there the queued work does nothing.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ArmoryClientHandler.openStats(msg)));
        ctx.setPacketHandled(true);
    }
}
