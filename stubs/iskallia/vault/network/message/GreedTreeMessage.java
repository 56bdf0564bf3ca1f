// Stand-in for Vault Hunters' iskallia.vault.network.message.GreedTreeMessage: a greed tree for the
// client, with the greed coin count when one is sent.
package iskallia.vault.network.message;

import iskallia.vault.client.data.ClientGreedTreeData;
import iskallia.vault.greed.GreedTree;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class GreedTreeMessage {
    private final GreedTree tree;
    private final Integer greedCoins;
    private final boolean fullSync;

    public GreedTreeMessage(GreedTree tree) {
        this(tree, null, false);
    }

    public GreedTreeMessage(GreedTree tree, int greedCoins, boolean fullSync) {
        this(tree, Integer.valueOf(greedCoins), fullSync);
    }

    private GreedTreeMessage(GreedTree tree, Integer greedCoins, boolean fullSync) {
        this.tree = tree;
        this.greedCoins = greedCoins;
        this.fullSync = fullSync;
    }

    public GreedTree getTree() {
        return tree;
    }

    /** The coin count, or null when the message carries none. */
    public Integer getGreedCoins() {
        return greedCoins;
    }

    public static void encode(GreedTreeMessage message, FriendlyByteBuf buffer) {
        buffer.m_130079_(message.tree.serializeNBT());
        buffer.writeBoolean(message.greedCoins != null);
        if (message.greedCoins != null) {
            buffer.m_130130_(message.greedCoins);
        }
        buffer.writeBoolean(message.fullSync);
    }

    public static GreedTreeMessage decode(FriendlyByteBuf buffer) {
        GreedTree tree = GreedTree.deserialize(buffer.m_130260_());
        Integer coins = buffer.readBoolean() ? buffer.m_130242_() : null;
        return new GreedTreeMessage(tree, coins, buffer.readBoolean());
    }

    public static void handle(GreedTreeMessage message, Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> ClientGreedTreeData.updateTree(message));
        context.get().setPacketHandled(true);
    }
}
