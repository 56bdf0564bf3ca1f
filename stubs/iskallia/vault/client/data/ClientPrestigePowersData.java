// Stand-in for Vault Hunters' iskallia.vault.client.data.ClientPrestigePowersData: the client's one
// prestige tree, filled from the bits the server syncs.
package iskallia.vault.client.data;

import iskallia.vault.skill.tree.PrestigeTree;

public final class ClientPrestigePowersData {
    private static final PrestigeTree TREE = new PrestigeTree();

    private ClientPrestigePowersData() {}

    public static PrestigeTree getTree() {
        return TREE;
    }
}
