// Stand-in for Vault Hunters' iskallia.vault.client.data.ClientGreedTreeData: the greed tree and
// coin count the client was last sent.
package iskallia.vault.client.data;

import iskallia.vault.greed.GreedTree;
import iskallia.vault.network.message.GreedTreeMessage;

public final class ClientGreedTreeData {
    private static GreedTree tree = new GreedTree();
    private static int greedCoins;

    private ClientGreedTreeData() {}

    public static GreedTree getTree() {
        return tree;
    }

    public static int getGreedCoinCount() {
        return greedCoins;
    }

    public static void updateTree(GreedTreeMessage message) {
        tree = message.getTree();
        if (message.getGreedCoins() != null) {
            greedCoins = message.getGreedCoins();
        }
    }
}
