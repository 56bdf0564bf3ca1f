// Stand-in for Vault Hunters' iskallia.vault.world.data.PlayerVaultStatsData.
package iskallia.vault.world.data;

import iskallia.vault.skill.PlayerVaultStats;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class PlayerVaultStatsData extends PlayerMapData<PlayerVaultStats> {
    public PlayerVaultStatsData() {
        super(PlayerVaultStats::new);
    }

    public static PlayerVaultStatsData get(MinecraftServer server) {
        return get(server, PlayerVaultStatsData::new, "the_vault_player_vault_stats");
    }

    public static PlayerVaultStatsData get(ServerLevel level) {
        return get(level.m_142572_());
    }

    public PlayerVaultStats getVaultStats(UUID player) {
        return entry(player);
    }

    public PlayerVaultStats getVaultStats(Player player) {
        return getVaultStats(player.m_142081_());
    }
}
