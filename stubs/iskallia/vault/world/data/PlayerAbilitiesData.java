// Stand-in for Vault Hunters' iskallia.vault.world.data.PlayerAbilitiesData.
package iskallia.vault.world.data;

import iskallia.vault.skill.tree.AbilityTree;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public class PlayerAbilitiesData extends PlayerMapData<AbilityTree> {
    public PlayerAbilitiesData() {
        super(AbilityTree::new);
    }

    public static PlayerAbilitiesData get(MinecraftServer server) {
        return get(server, PlayerAbilitiesData::new, "the_vault_player_abilities");
    }

    public static PlayerAbilitiesData get(ServerLevel level) {
        return get(level.m_142572_());
    }

    public AbilityTree getAbilities(UUID player) {
        return entry(player);
    }
}
