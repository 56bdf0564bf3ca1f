// Stand-in for Vault Hunters' iskallia.vault.init.ModConfigs: the configs the mod reads, empty.
package iskallia.vault.init;

import iskallia.vault.config.MenuPlayerStatDescriptionConfig;
import iskallia.vault.config.greed.GreedNodesConfig;
import iskallia.vault.config.greed.GreedTreeConfig;

public final class ModConfigs {
    public static MenuPlayerStatDescriptionConfig MENU_PLAYER_STAT_DESCRIPTIONS = new MenuPlayerStatDescriptionConfig();
    public static GreedTreeConfig GREED_TREE = new GreedTreeConfig();
    public static GreedNodesConfig GREED_NODES = new GreedNodesConfig();

    private ModConfigs() {}
}
