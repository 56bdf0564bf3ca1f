// Stand-in for Vault Hunters' iskallia.vault.config.greed.GreedTreeConfig: point budgets by greed
// tier and costs by node id, empty until filled.
package iskallia.vault.config.greed;

import java.util.HashMap;
import java.util.Map;

public class GreedTreeConfig {
    public final Map<Integer, Integer> tierBudgets = new HashMap<>();
    public final Map<String, Integer> nodeCosts = new HashMap<>();
}
