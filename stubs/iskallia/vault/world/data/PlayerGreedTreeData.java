// Stand-in for Vault Hunters' iskallia.vault.world.data.PlayerGreedTreeData.
package iskallia.vault.world.data;

import iskallia.vault.greed.GreedTree;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class PlayerGreedTreeData extends PlayerMapData<GreedTree> {
    public PlayerGreedTreeData() {
        super(GreedTree::new);
    }

    public static PlayerGreedTreeData get(MinecraftServer server) {
        return get(server, PlayerGreedTreeData::new, "the_vault_player_greed_tree");
    }

    public static PlayerGreedTreeData get(ServerLevel level) {
        return get(level.m_142572_());
    }

    public GreedTree getGreedTree(UUID player) {
        return entry(player);
    }

    public int getGreedTier(UUID player) {
        return getGreedTree(player).getGreedTier();
    }
}
