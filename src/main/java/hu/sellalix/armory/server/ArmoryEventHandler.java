/*
 * Listens on the Forge event bus for player login and logout, and in both cases refreshes that
 * player's identity and then the snapshot in the ArmoryPlayerStore belonging to the player's
 * server.
 */
package hu.sellalix.armory.server;

import hu.sellalix.armory.data.ArmoryPlayerStore;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Keeps the persisted armory data fresh as players log in and out. */
@Mod.EventBusSubscriber(modid = "vaultarmory")
public final class ArmoryEventHandler {

    private ArmoryEventHandler() {}

    @SubscribeEvent
    public static void onLogin(final PlayerEvent.PlayerLoggedInEvent event) {
        // Only ServerPlayer instances are handled; any other player type, or a null server, leaves
        // the store untouched.
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        final MinecraftServer server = player.m_20194_();
        if (server == null) return;
        ArmoryPlayerStore store = ArmoryPlayerStore.get(server);
        store.updateIdentity(player);
        store.updateSnapshot(player);
    }

    @SubscribeEvent
    public static void onLogout(final PlayerEvent.PlayerLoggedOutEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        final MinecraftServer server = player.m_20194_();
        if (server == null) return;
        ArmoryPlayerStore store = ArmoryPlayerStore.get(server);
        // Refresh one last time before the player goes offline.
        store.updateIdentity(player);
        // After logout, the stored record is what ArmoryPlayerListBuilder reads to list this
        // player while they are offline.
        store.updateSnapshot(player);
    }
}
