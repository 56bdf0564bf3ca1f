// Stand-in for Vault Hunters' iskallia.vault.greed.GreedNode: a node of the greed tree config, with
// its place on the board and its cost.
package iskallia.vault.greed;

public record GreedNode(boolean isRoot, int x, int y, int size, int cost) {
}
