// Stand-in for Vault Hunters' iskallia.vault.world.data.PlayerPrestigePowersData.
package iskallia.vault.world.data;

import iskallia.vault.skill.tree.PrestigeTree;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class PlayerPrestigePowersData extends PlayerMapData<PrestigeTree> {
    public PlayerPrestigePowersData() {
        super(PrestigeTree::new);
    }

    public static PlayerPrestigePowersData get(MinecraftServer server) {
        return get(server, PlayerPrestigePowersData::new, "the_vault_player_prestige_powers");
    }

    public static PlayerPrestigePowersData get(ServerLevel level) {
        return get(level.m_142572_());
    }

    public PrestigeTree getPowers(UUID player) {
        return entry(player);
    }
}
