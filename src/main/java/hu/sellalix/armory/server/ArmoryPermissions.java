package hu.sellalix.armory.server;

import net.minecraft.server.level.ServerPlayer;

/**
 * Who may view the armory.
 *
 * <p>Currently unrestricted.
 */
public final class ArmoryPermissions {

    /**
     * Static-only holder; the private constructor blocks instantiation.
     */
    private ArmoryPermissions() {}

    /**
     * Whether the given player can see the whole armory. Currently always
     * {@code true}.
     */
    public static boolean canView(final ServerPlayer viewer) {
        // Returns true for every viewer, including null.
        return true;
    }
}
