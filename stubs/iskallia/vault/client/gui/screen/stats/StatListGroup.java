// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.stats.StatListGroup.
package iskallia.vault.client.gui.screen.stats;

import java.util.List;

public record StatListGroup(String title, List<StatListRow> rows) {
}
