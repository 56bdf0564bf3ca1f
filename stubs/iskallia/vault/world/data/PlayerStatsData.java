// Stand-in for Vault Hunters' iskallia.vault.world.data.PlayerStatsData: each player's crafted
// crystals.
package iskallia.vault.world.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class PlayerStatsData extends PlayerMapData<PlayerStatsData.Stats> {
    public PlayerStatsData() {
        super(Stats::new);
    }

    public static PlayerStatsData get(MinecraftServer server) {
        return get(server, PlayerStatsData::new, "the_vault_player_stats");
    }

    public Stats get(UUID player) {
        return entry(player);
    }

    public static class Stats {
        private final List<String> crystals = new ArrayList<>();

        public List<String> getCrystals() {
            return crystals;
        }
    }
}
