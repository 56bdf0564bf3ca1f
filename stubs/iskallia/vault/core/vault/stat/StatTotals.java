// Stand-in for Vault Hunters' iskallia.vault.core.vault.stat.StatTotals: a player's lifetime vault
// totals, as the vault history keeps them.
package iskallia.vault.core.vault.stat;

import iskallia.vault.world.data.PlayerVaultHistoryData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.server.ServerLifecycleHooks;

public class StatTotals {
    public int totalVaults;
    public int completed;
    public int bailed;
    public int failed;
    public int experience;
    public int treasureRoomsOpened;
    public int crystalsCrafted;
    public final Map<ResourceLocation, Float> damageDealt = new HashMap<>();
    public final Map<ResourceLocation, Float> damageReceived = new HashMap<>();
    public final Map<ResourceLocation, Integer> entitiesKilled = new HashMap<>();
    public final Map<ResourceLocation, Integer> minedBlocks = new HashMap<>();
    public final Map<ResourceLocation, Integer> trappedChests = new HashMap<>();
    public final Map<ResourceLocation, Integer> lootedChests = new HashMap<>();

    /** The totals of the player on the running server. */
    public static StatTotals of(UUID player) {
        return PlayerVaultHistoryData.get(ServerLifecycleHooks.getCurrentServer()).getTotals(player);
    }

    /** A copy with the crafted crystal count replaced. */
    public StatTotals copyWithCrystalsCrafted(int crystalsCrafted) {
        StatTotals copy = new StatTotals();
        copy.totalVaults = totalVaults;
        copy.completed = completed;
        copy.bailed = bailed;
        copy.failed = failed;
        copy.experience = experience;
        copy.treasureRoomsOpened = treasureRoomsOpened;
        copy.crystalsCrafted = crystalsCrafted;
        copy.damageDealt.putAll(damageDealt);
        copy.damageReceived.putAll(damageReceived);
        copy.entitiesKilled.putAll(entitiesKilled);
        copy.minedBlocks.putAll(minedBlocks);
        copy.trappedChests.putAll(trappedChests);
        copy.lootedChests.putAll(lootedChests);
        return copy;
    }

    public int getTotalVaults() {
        return totalVaults;
    }

    public int getCompleted() {
        return completed;
    }

    public int getBailed() {
        return bailed;
    }

    public int getFailed() {
        return failed;
    }

    public int getExperience() {
        return experience;
    }

    public Map<ResourceLocation, Float> getDamageDealt() {
        return damageDealt;
    }

    public Map<ResourceLocation, Float> getDamageReceived() {
        return damageReceived;
    }

    public Map<ResourceLocation, Integer> getEntitiesKilled() {
        return entitiesKilled;
    }

    public Map<ResourceLocation, Integer> getMinedBlocks() {
        return minedBlocks;
    }

    public Map<ResourceLocation, Integer> getTrappedChests() {
        return trappedChests;
    }

    public Map<ResourceLocation, Integer> getLootedChests() {
        return lootedChests;
    }

    public int getTreasureRoomsOpened() {
        return treasureRoomsOpened;
    }

    public int getCrystalsCrafted() {
        return crystalsCrafted;
    }
}
