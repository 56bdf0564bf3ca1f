// Stand-in for Vault Hunters' greed node config: the greed tree's nodes by id, in order.
package iskallia.vault.config.greed;

import iskallia.vault.greed.GreedNode;

import java.util.LinkedHashMap;
import java.util.Map;

public class GreedNodesConfig {
    private final Map<String, GreedNode> nodes = new LinkedHashMap<>();

    public Map<String, GreedNode> getNodes() {
        return nodes;
    }
}
