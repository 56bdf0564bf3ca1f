// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.stats.PlayerStatLists: the
// player and vault entries as stat list groups, one group each, built once. A row's tooltip is its
// name and description lines.
package iskallia.vault.client.gui.screen.player.stats;

import iskallia.vault.client.gui.screen.stats.StatListGroup;
import iskallia.vault.client.gui.screen.stats.StatListRow;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;

public class PlayerStatLists {
    private final List<StatListGroup> playerGroups;
    private final List<StatListGroup> vaultGroups;

    public PlayerStatLists(Player player, List<PlayerStatEntry> playerEntries, List<PlayerStatEntry> vaultEntries) {
        this.playerGroups = List.of(group(playerEntries));
        this.vaultGroups = List.of(group(vaultEntries));
    }

    private static StatListGroup group(List<PlayerStatEntry> entries) {
        List<StatListRow> rows = new ArrayList<>();
        for (PlayerStatEntry entry : entries) {
            rows.add(new StatListRow(entry.key(), entry.fullName(), entry.color(),
                    () -> entry.format().apply(entry.value().getAsDouble()), () -> {
                        List<Component> lines = new ArrayList<>();
                        lines.add(new TextComponent(entry.fullName()));
                        for (String line : entry.description().get().split("\\n")) {
                            if (!line.isBlank()) {
                                lines.add(new TextComponent(line));
                            }
                        }
                        return lines;
                    }));
        }
        return new StatListGroup("", rows);
    }

    public List<StatListGroup> playerGroups() {
        return playerGroups;
    }

    public List<StatListGroup> vaultGroups() {
        return vaultGroups;
    }
}
