package hu.sellalix.armory.compat;

import iskallia.vault.config.greed.GreedTreeConfig;
import iskallia.vault.core.vault.stat.StatTotals;
import iskallia.vault.greed.GreedTree;
import iskallia.vault.greed.tree.GreedTreeRules;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.network.message.GreedTreeMessage;
import iskallia.vault.world.data.PlayerStatsData;
import iskallia.vault.world.data.PlayerVaultHistoryData;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

/**
 * What differs between the Vault Hunters builds Armory runs under, detected once through class
 * checks and reflective method handles. A missing feature leaves its flag false or its handle null.
 */
public final class VaultBuild {

    /** Whether the build has the board-style greed tree screens. */
    public static final boolean BOARD_SCREENS = classExists(
        "iskallia.vault.client.gui.screen.player.greed.GreedTreeElement");

    /** Whether the build keeps a vault history the totals can be read from. */
    public static final boolean VAULT_HISTORY_TABLE = classExists(
        "iskallia.vault.world.data.PlayerVaultHistoryData");

    /** Whether the build has the modern player stat lists. */
    public static final boolean MODERN_STATS = classExists("iskallia.vault.util.calc.PlayerHeadlineStats");

    /**
     * All handles are looked up once at class initialisation; null means the build lacks that
     * member.
     */
    @Nullable
    private static final MethodHandle STAT_TOTALS_OF = findStatic(
        StatTotals.class, "of", MethodType.methodType(StatTotals.class, UUID.class));

    @Nullable
    private static final MethodHandle COPY_WITH_CRYSTALS = findVirtual(
        StatTotals.class, "copyWithCrystalsCrafted", MethodType.methodType(StatTotals.class, int.class));

    /** The stored count of unspent greed points. */
    @Nullable
    private static final MethodHandle REMAINING_UNLOCKS = findVirtual(
        GreedTree.class, "getRemainingUnlocks", MethodType.methodType(int.class));

    /** The ids of the learned greed tree nodes. */
    @Nullable
    private static final MethodHandle LEARNED_NODES = findVirtual(
        GreedTree.class, "getLearnedNodes", MethodType.methodType(Set.class));

    /** GreedTreeMessage(tree, greedCoins, fullSync). */
    @Nullable
    private static final MethodHandle TREE_MESSAGE = findConstructor(
        GreedTreeMessage.class, MethodType.methodType(void.class, GreedTree.class, int.class, boolean.class));

    /** GreedTreeMessage(tree). */
    @Nullable
    private static final MethodHandle LEGACY_TREE_MESSAGE = findConstructor(
        GreedTreeMessage.class, MethodType.methodType(void.class, GreedTree.class));

    private VaultBuild() {}

    /**
     * The unspent points of a tree: computed from the learned nodes on board builds, otherwise the
     * stored count. 0 when neither can be read.
     */
    public static int greedUnspent(GreedTree tree) {
        try {
            // The board path needs both the board classes and the learned-node accessor; otherwise
            // the stored count is used. Any failure yields 0.
            if (BOARD_SCREENS && LEARNED_NODES != null) {
                return BoardGreedPoints.unspent(tree.getGreedTier(), learnedNodes(tree));
            }
            return REMAINING_UNLOCKS == null ? 0 : (int) REMAINING_UNLOCKS.invoke(tree);
        } catch (Throwable t) {
            return 0;
        }
    }

    /** The ids the tree has learned, or an empty set. */
    @SuppressWarnings("unchecked")
    private static Set<String> learnedNodes(GreedTree tree) throws Throwable {
        Set<String> learned = (Set<String>) LEARNED_NODES.invoke(tree);
        // A null set is treated as no learned nodes.
        return learned == null ? Collections.emptySet() : learned;
    }

    /** Builds a greed tree message with whichever constructor the build has. */
    public static GreedTreeMessage greedTreeMessage(GreedTree tree, int greedCoins) {
        try {
            if (TREE_MESSAGE != null) {
                // Sent as a partial update, with fullSync set to false.
                return (GreedTreeMessage) TREE_MESSAGE.invoke(tree, greedCoins, false);
            }
            if (LEGACY_TREE_MESSAGE != null) {
                return (GreedTreeMessage) LEGACY_TREE_MESSAGE.invoke(tree);
            }
        } catch (Throwable t) {
            // A constructor that exists but fails is wrapped; having neither constructor throws
            // below.
            throw new IllegalStateException("Could not build a greed tree message", t);
        }
        throw new IllegalStateException("This vault build has no known greed tree message constructor");
    }

    /**
     * The player's vault totals. With a vault history the totals come from it, with the crafted
     * crystal count taken from the player's stats where the build can copy it in; otherwise from
     * {@code StatTotals.of}.
     */
    public static StatTotals vaultTotals(MinecraftServer server, UUID player) {
        try {
            if (VAULT_HISTORY_TABLE) {
                StatTotals totals = VaultHistoryTotals.of(server, player);
                // The crafted crystal count is the size of the player's crystal list.
                int crystalsCrafted = PlayerStatsData.get(server).get(player).getCrystals().size();
                return COPY_WITH_CRYSTALS == null
                    ? totals
                    : (StatTotals) COPY_WITH_CRYSTALS.invoke(totals, crystalsCrafted);
            }
            if (STAT_TOTALS_OF != null) {
                return (StatTotals) STAT_TOTALS_OF.invoke(player);
            }
        } catch (Throwable t) {
            // Any failure, including one in the history read, is wrapped with the player id.
            throw new IllegalStateException("Could not read the vault totals of " + player, t);
        }
        throw new IllegalStateException("This vault build has no known way to read vault totals");
    }

    /**
     * Whether the class can be found, without initialising it. A class that is found but fails to
     * link still counts as present.
     */
    public static boolean classExists(String name) {
        try {
            // With initialisation off, only lookup failure counts as absence; a LinkageError means
            // the class was found.
            Class.forName(name, false, VaultBuild.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (LinkageError e) {
            return true;
        }
    }

    /** The public instance method, or null when it does not exist. */
    @Nullable
    public static MethodHandle findVirtual(Class<?> owner, String name, MethodType type) {
        try {
            // publicLookup sees only public members of public classes; anything else comes back as
            // null.
            return MethodHandles.publicLookup().findVirtual(owner, name, type);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            return null;
        }
    }

    /** As {@link #findVirtual}, for a static method. */
    @Nullable
    public static MethodHandle findStatic(Class<?> owner, String name, MethodType type) {
        try {
            return MethodHandles.publicLookup().findStatic(owner, name, type);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            return null;
        }
    }

    @Nullable
    private static MethodHandle findConstructor(Class<?> owner, MethodType type) {
        try {
            return MethodHandles.publicLookup().findConstructor(owner, type);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            return null;
        }
    }

    /**
     * The vault-history read, kept in its own class so {@link PlayerVaultHistoryData} is only
     * resolved when {@link #VAULT_HISTORY_TABLE} is true.
     */
    private static final class VaultHistoryTotals {
        /**
         * Referencing PlayerVaultHistoryData only in this nested class keeps it unresolved on
         * builds without it.
         */
        static StatTotals of(MinecraftServer server, UUID player) {
            return PlayerVaultHistoryData.get(server).getTotals(player);
        }
    }

    /**
     * The unspent points on board builds: the point budget of the tier minus the cost of the learned
     * nodes, never below 0, and 0 without a greed tree config. Kept in its own class so the board
     * classes are only resolved on builds that have them.
     */
    private static final class BoardGreedPoints {
        static int unspent(int greedTier, Set<String> learnedNodes) {
            GreedTreeConfig config = ModConfigs.GREED_TREE;
            if (config == null) {
                return 0;
            }
            // Example: a budget of 10 with 4 spent gives 6; with 12 spent it gives 0 rather than
            // -2.
            return Math.max(0, GreedTreeRules.getPointBudget(config, greedTier) - GreedTreeRules.getSpentPoints(config, learnedNodes));
        }
    }
}
