package hu.sellalix.armory.server;

import hu.sellalix.armory.data.ArmoryPlayerEntry;
import hu.sellalix.armory.data.ArmoryPlayerRecord;
import hu.sellalix.armory.data.ArmoryPlayerStore;

import iskallia.vault.world.data.PlayerGreedTreeData;
import iskallia.vault.world.data.PlayerVaultStatsData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Builds the armory's player roster: every known player, online first. */
public final class ArmoryPlayerListBuilder {

    private ArmoryPlayerListBuilder() {}

    /** A record counts as "visited" only once some gear or stats were actually persisted for it. */
    private static boolean hasSnapshot(final ArmoryPlayerRecord record) {
        // A record with both lists empty stays hidden while its player is offline, even if it
        // holds a name or skin.
        return !record.gear.isEmpty() || !record.stats.isEmpty();
    }

    public static List<ArmoryPlayerEntry> build(final MinecraftServer server) {
        ArmoryPlayerStore store = ArmoryPlayerStore.get(server);
        PlayerVaultStatsData statsData = PlayerVaultStatsData.get(server);
        PlayerGreedTreeData greedData = PlayerGreedTreeData.get(server);
        List<ArmoryPlayerEntry> entries = new ArrayList<>();
        Set<UUID> seen = new HashSet<>();

        // Online players are always shown, even with no snapshot yet.
        for (ServerPlayer online : server.m_6846_().m_11314_()) {
            UUID uuid = online.m_142081_();
            // Marks online players so the stored-record pass below does not list them a second
            // time.
            seen.add(uuid);
            ArmoryPlayerRecord record = store.get(uuid);
            // A player with no stored record still gets a row, with an empty skin value.
            entries.add(new ArmoryPlayerEntry(uuid, online.m_36316_().getName(),
                    true, statsData.getVaultStats(uuid).getVaultLevel(),
                    greedData.getGreedTier(uuid),
                    record == null ? "" : record.skinValue));
        }

        // Offline players only once they actually have saved gear/stats.
        for (ArmoryPlayerRecord record : store.all()) {
            if (seen.contains(record.uuid) || !hasSnapshot(record)) continue;
            // An empty stored name falls back to the UUID string, so the row still has a label to
            // show and sort by.
            entries.add(new ArmoryPlayerEntry(record.uuid,
                    record.name.isEmpty() ? record.uuid.toString() : record.name,
                    false, statsData.getVaultStats(record.uuid).getVaultLevel(),
                    greedData.getGreedTier(record.uuid),
                    record.skinValue));
        }

        // Online players first, then alphabetical.
        entries.sort(Comparator
                .comparing((ArmoryPlayerEntry e) -> e.online() ? 0 : 1)
                .thenComparing(e -> e.name().toLowerCase()));
        // List.sort is stable, so equal lowercase names keep the order they were added in: online
        // pass first, then store order.
        return entries;
    }
}
