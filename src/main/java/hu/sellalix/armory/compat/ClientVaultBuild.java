package hu.sellalix.armory.compat;

import iskallia.vault.client.data.ClientGreedTreeData;
import iskallia.vault.greed.GreedTree;
import iskallia.vault.skill.tree.PrestigeTree;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;

import javax.annotation.Nullable;

/**
 * Client-side calls that not every Vault Hunters build has, looked up reflectively.
 */
public final class ClientVaultBuild {

    /**
     * Null on builds without the method; the count then reads 0.
     */
    @Nullable
    private static final MethodHandle GREED_COINS = VaultBuild.findStatic(
        ClientGreedTreeData.class, "getGreedCoinCount", MethodType.methodType(int.class));

    @Nullable
    private static final MethodHandle GREED_SET_UNLOCK_SEEN = VaultBuild.findVirtual(
        GreedTree.class, "setUnlockSeen", MethodType.methodType(void.class, boolean.class));

    @Nullable
    private static final MethodHandle PRESTIGE_SET_UNLOCK_SEEN = VaultBuild.findVirtual(
        PrestigeTree.class, "setUnlockSeen", MethodType.methodType(void.class, boolean.class));

    private ClientVaultBuild() {}

    /** The client's synced greed coin count, or 0 when it cannot be read. */
    public static int greedCoinCount() {
        try {
            return GREED_COINS == null ? 0 : (int) GREED_COINS.invoke();
        } catch (Throwable t) {
            return 0;
        }
    }

    /** Marks the tree's unlock as seen, where the build supports it. */
    public static void markUnlockSeen(GreedTree tree) {
        // Does nothing on builds without setUnlockSeen.
        invoke(GREED_SET_UNLOCK_SEEN, tree);
    }

    public static void markUnlockSeen(PrestigeTree tree) {
        invoke(PRESTIGE_SET_UNLOCK_SEEN, tree);
    }

    private static void invoke(@Nullable MethodHandle setter, Object tree) {
        if (setter == null) {
            return;
        }
        try {
            // Always marks the unlock as seen; there is no call that unmarks it.
            setter.invoke(tree, true);
        } catch (Throwable t) {
            // Ignored: the seen flag is not essential.
        }
    }
}
