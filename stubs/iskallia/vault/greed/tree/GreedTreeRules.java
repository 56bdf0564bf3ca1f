// Stand-in for Vault Hunters' iskallia.vault.greed.tree.GreedTreeRules.
package iskallia.vault.greed.tree;

import iskallia.vault.config.greed.GreedTreeConfig;

import java.util.Set;

public final class GreedTreeRules {
    private GreedTreeRules() {}

    /** The points a greed tier grants. */
    public static int getPointBudget(GreedTreeConfig config, int greedTier) {
        return config.tierBudgets.getOrDefault(greedTier, 0);
    }

    /** What the learned nodes cost together. */
    public static int getSpentPoints(GreedTreeConfig config, Set<String> learnedNodes) {
        int spent = 0;
        for (String node : learnedNodes) {
            spent += config.nodeCosts.getOrDefault(node, 0);
        }
        return spent;
    }
}
