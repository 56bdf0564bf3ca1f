/*
 * Carries a client's request to open one armory tab for a target player UUID. On the server it
 * checks the sender's permission and then hands off to ArmoryViewOpener. Any failure there is
 * turned into a server log entry and a red chat line, so a broken tab does not break packet
 * handling.
 */
package hu.sellalix.armory.net;

import hu.sellalix.armory.ArmoryTab;
import hu.sellalix.armory.server.ArmoryPermissions;
import hu.sellalix.armory.server.ArmoryViewOpener;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import org.apache.logging.log4j.LogManager;

public class C2SOpenTabMessage {

    private final UUID target;
    private final ArmoryTab tab;

    public C2SOpenTabMessage(UUID target, ArmoryTab tab) {
        this.target = target;
        this.tab = tab;
    }

    public static void encode(C2SOpenTabMessage msg, FriendlyByteBuf buf) {
        // The field order here, UUID and then the tab's ordinal, must match the reads in decode.
        buf.m_130077_(msg.target);
        // The tab is sent as its enum ordinal, so reordering ArmoryTab constants changes which tab
        // an older peer's number maps to.
        buf.m_130130_(msg.tab.ordinal());
    }

    public static C2SOpenTabMessage decode(FriendlyByteBuf buf) {
        return new C2SOpenTabMessage(buf.m_130259_(), ArmoryTab.byOrdinal(buf.m_130242_()));
    }

    public static void handle(C2SOpenTabMessage msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The body runs later on the server thread, which keeps ArmoryViewOpener off the network
        // thread.
        ctx.enqueueWork(() -> {
            ServerPlayer viewer = ctx.getSender();
            // The sender can be null, for example when the packet did not come from a player
            // connection, and then there is no one to open the view for.
            if (viewer == null) {
                return;
            }
            if (!ArmoryPermissions.canView(viewer)) {
                viewer.m_6352_(new TextComponent("You are not allowed to view that player's armory.")
                        .m_130940_(ChatFormatting.RED), Util.f_137441_);
                return;
            }
            try {
                ArmoryViewOpener.open(viewer, msg.target, msg.tab);
            } catch (Throwable t) {
                // A failing tab is logged and reported to the viewer in chat instead of propagating.
                LogManager.getLogger("SellalixArmory")
                        .error("Failed to open armory tab {} for target {} (requested by {})",
                                msg.tab, msg.target, viewer.m_36316_().getName(), t);
                // When the exception message is null, only the class name is shown, for example
                // "Armory could not open that page: NullPointerException (details in the server
                // log)".
                viewer.m_6352_(new TextComponent("Armory could not open that page: "
                                + t.getClass().getSimpleName()
                                + (t.getMessage() == null ? "" : " - " + t.getMessage())
                                + " (details in the server log)")
                                .m_130940_(ChatFormatting.RED),
                        Util.f_137441_);
            }
        });
        // The packet is marked handled right away, before the queued work runs.
        ctx.setPacketHandled(true);
    }
}
