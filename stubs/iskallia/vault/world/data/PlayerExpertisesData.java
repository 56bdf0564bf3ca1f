// Stand-in for Vault Hunters' iskallia.vault.world.data.PlayerExpertisesData.
package iskallia.vault.world.data;

import iskallia.vault.skill.tree.ExpertiseTree;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class PlayerExpertisesData extends PlayerMapData<ExpertiseTree> {
    public PlayerExpertisesData() {
        super(ExpertiseTree::new);
    }

    public static PlayerExpertisesData get(MinecraftServer server) {
        return get(server, PlayerExpertisesData::new, "the_vault_player_expertises");
    }

    public static PlayerExpertisesData get(ServerLevel level) {
        return get(level.m_142572_());
    }

    public ExpertiseTree getExpertises(UUID player) {
        return entry(player);
    }
}
