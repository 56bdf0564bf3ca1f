// Stand-in for Vault Hunters' iskallia.vault.world.data.PlayerVaultHistoryData.
package iskallia.vault.world.data;

import iskallia.vault.core.vault.stat.StatTotals;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class PlayerVaultHistoryData extends PlayerMapData<StatTotals> {
    public PlayerVaultHistoryData() {
        super(StatTotals::new);
    }

    public static PlayerVaultHistoryData get(MinecraftServer server) {
        return get(server, PlayerVaultHistoryData::new, "the_vault_player_vault_history");
    }

    public StatTotals getTotals(UUID player) {
        return entry(player);
    }
}
