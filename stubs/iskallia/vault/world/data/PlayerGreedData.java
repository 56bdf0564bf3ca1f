// Stand-in for Vault Hunters' iskallia.vault.world.data.PlayerGreedData: whether each player has
// completed the herald.
package iskallia.vault.world.data;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class PlayerGreedData extends PlayerMapData<PlayerGreedData.Entry> {
    public PlayerGreedData() {
        super(Entry::new);
    }

    public static PlayerGreedData get(MinecraftServer server) {
        return get(server, PlayerGreedData::new, "the_vault_player_greed");
    }

    public Entry get(UUID player) {
        return entry(player);
    }

    public static class Entry {
        public boolean completedHerald;

        public boolean hasCompletedHerald() {
            return completedHerald;
        }
    }
}
