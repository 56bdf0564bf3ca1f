// Stand-in for Vault Hunters' iskallia.vault.world.data.PlayerTalentsData.
package iskallia.vault.world.data;

import iskallia.vault.skill.tree.TalentTree;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class PlayerTalentsData extends PlayerMapData<TalentTree> {
    public PlayerTalentsData() {
        super(TalentTree::new);
    }

    public static PlayerTalentsData get(MinecraftServer server) {
        return get(server, PlayerTalentsData::new, "the_vault_player_talents");
    }

    public static PlayerTalentsData get(ServerLevel level) {
        return get(level.m_142572_());
    }

    public TalentTree getTalents(UUID player) {
        return entry(player);
    }

    public TalentTree getTalents(Player player) {
        return getTalents(player.m_142081_());
    }
}
