// Stand-in for Vault Hunters' iskallia.vault.world.data.PlayerReputationData: each player's
// reputation with each god, on the running server.
package iskallia.vault.world.data;

import iskallia.vault.core.vault.influence.VaultGod;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PlayerReputationData extends PlayerMapData<Map<VaultGod, Integer>> {
    public PlayerReputationData() {
        super(() -> new EnumMap<>(VaultGod.class));
    }

    public static PlayerReputationData get(MinecraftServer server) {
        return get(server, PlayerReputationData::new, "the_vault_player_reputation");
    }

    public static int getReputation(UUID player, VaultGod god) {
        return get(ServerLifecycleHooks.getCurrentServer()).entry(player).getOrDefault(god, 0);
    }

    public void setReputation(UUID player, VaultGod god, int reputation) {
        entry(player).put(god, reputation);
    }
}
