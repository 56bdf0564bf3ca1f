// Stand-in for Vault Hunters' iskallia.vault.world.data.PlayerResearchesData.
package iskallia.vault.world.data;

import iskallia.vault.research.ResearchTree;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class PlayerResearchesData extends PlayerMapData<ResearchTree> {
    public PlayerResearchesData() {
        super(ResearchTree::new);
    }

    public static PlayerResearchesData get(MinecraftServer server) {
        return get(server, PlayerResearchesData::new, "the_vault_player_researches");
    }

    public static PlayerResearchesData get(ServerLevel level) {
        return get(level.m_142572_());
    }

    public ResearchTree getResearches(UUID player) {
        return entry(player);
    }
}
