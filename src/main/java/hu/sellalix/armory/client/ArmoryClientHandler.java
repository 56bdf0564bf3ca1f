package hu.sellalix.armory.client;

import hu.sellalix.armory.client.screen.ArmoryModernStatsScreen;
import hu.sellalix.armory.client.screen.ArmoryPlayerListScreen;
import hu.sellalix.armory.client.screen.ArmoryStatsScreen;
import hu.sellalix.armory.compat.VaultBuild;
import hu.sellalix.armory.data.ArmoryModernStats;
import hu.sellalix.armory.net.S2COpenStatsMessage;
import hu.sellalix.armory.net.S2CPlayerListMessage;

import net.minecraft.client.Minecraft;

/** Client-side entry points for the armory's server-pushed messages. */
public final class ArmoryClientHandler {

    private ArmoryClientHandler() {
    }

    /** Opens the player-list screen with info pushed from the server. */
    public static void openPlayerList(S2CPlayerListMessage message) {
        Minecraft.m_91087_().m_91152_(new ArmoryPlayerListScreen(message.entries()));
    }

    /**
     * Opens the stat browser for a pushed target snapshot: the modern stat board when the build
     * supports it and modern stats were sent, otherwise the classic stats screen.
     */
    public static void openStats(S2COpenStatsMessage message) {
        // modern can be null when the server sent none. Both checks are needed: modern stats on a
        // build without MODERN_STATS still get the classic screen.
        ArmoryModernStats modern = message.stats().modern();
        if (VaultBuild.MODERN_STATS && modern != null) {
            Minecraft.m_91087_().m_91152_(new ArmoryModernStatsScreen(
                    message.view(), message.stats(), modern, message.gear(), message.live()));
            // Returning here means only one screen is ever set per message.
            return;
        }
        Minecraft.m_91087_().m_91152_(new ArmoryStatsScreen(
                message.view(), message.stats(), message.gear(), message.live()));
    }
}
