/*
 * Starts the test world and a second player, then checks that each of the six view menu types has
 * a screen factory, that the open key is among the client's key mappings, and that a player-list
 * request and a Stats tab request each end with the matching screen on the client.
 */
package hu.sellalix.armory;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hu.sellalix.armory.client.ArmoryKeybinds;
import hu.sellalix.armory.client.screen.ArmoryPlayerListScreen;
import hu.sellalix.armory.client.screen.ArmoryStatsScreen;
import hu.sellalix.armory.menu.ArmoryMenus;
import hu.sellalix.armory.net.ArmoryNetwork;
import hu.sellalix.armory.net.C2SRequestPlayerListMessage;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

/** Job 1: the host loads the mod as Forge does. */
class ArmoryStartTest {

    @Test
    void loadingSetsUpTheChannelTheMenuTypesTheKeyAndTheScreenFactories() {
        ArmoryWorld world = ArmoryWorld.start();
        // A second player, so the Stats tab below is opened for someone other than the viewer.
        ServerPlayer target = world.host.join("Target", "");

        for (RegistryObject<? extends MenuType<?>> menu : List.of(ArmoryMenus.TALENT_VIEW, ArmoryMenus.ABILITY_VIEW,
                ArmoryMenus.EXPERTISE_VIEW, ArmoryMenus.RESEARCH_VIEW, ArmoryMenus.PRESTIGE_VIEW, ArmoryMenus.GREED_VIEW)) {
            // The registry id is the failure message, so a failing run names the menu without a
            // screen factory.
            assertTrue(MenuScreens.getScreenFactory(menu.get()).isPresent(), menu.getId().toString());
        }
        // The key array is wrapped as a list so the mapping can be looked up with contains.
        assertTrue(Arrays.asList(Minecraft.m_91087_().f_91066_.f_92059_).contains(ArmoryKeybinds.OPEN_ARMORY));

        // Each of the four messages travels: the two requests reach the server, whose replies open
        // the roster and the Stats tab on the client.
        ArmoryNetwork.toServer(C2SRequestPlayerListMessage.INSTANCE);
        assertInstanceOf(ArmoryPlayerListScreen.class, world.host.screen());
        world.open(target, ArmoryTab.STATS);
        assertInstanceOf(ArmoryStatsScreen.class, world.host.screen());
    }
}
