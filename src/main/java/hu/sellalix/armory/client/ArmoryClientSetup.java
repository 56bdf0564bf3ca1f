/*
 * Binds the armory's menu types to client screens once during client setup. The keybind is
 * registered first, then queued work binds the four talent, ability, expertise and research menus
 * to their screens. The prestige and greed menus get either board-style or legacy screens,
 * depending on the VaultBuild.BOARD_SCREENS flag. Each of those two menu types gets exactly one
 * factory, because only one nested register method runs.
 */
package hu.sellalix.armory.client;

import hu.sellalix.armory.client.screen.ArmoryAbilityScreen;
import hu.sellalix.armory.client.screen.ArmoryExpertiseScreen;
import hu.sellalix.armory.client.screen.ArmoryGreedBoardScreen;
import hu.sellalix.armory.client.screen.ArmoryGreedScreen;
import hu.sellalix.armory.client.screen.ArmoryPrestigeBoardScreen;
import hu.sellalix.armory.client.screen.ArmoryPrestigeScreen;
import hu.sellalix.armory.client.screen.ArmoryResearchScreen;
import hu.sellalix.armory.client.screen.ArmoryTalentScreen;
import hu.sellalix.armory.compat.VaultBuild;
import hu.sellalix.armory.menu.ArmoryMenus;

import iskallia.vault.container.GreedContainer;
import iskallia.vault.container.NBTElementContainer;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Forge registers the static subscriber methods on the mod event bus, and only on the client
 * distribution.
 */
@Mod.EventBusSubscriber(modid = "vaultarmory", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ArmoryClientSetup {

    /**
     * Holds static handlers only and is never instantiated.
     */
    private ArmoryClientSetup() {
    }

    /**
     * Forge calls this once during client setup through the subscriber annotation.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The keybind and the screen factories both wait for enqueueWork, which runs them on the
        // main thread after the parallel setup phase.
        ArmoryKeybinds.register(event);
        event.enqueueWork(() -> {
            // Each factory lambda casts the menu it receives to NBTElementContainer. The menu
            // behind this type must therefore be that class, or opening the screen throws
            // ClassCastException.
            MenuScreens.m_96206_((MenuType) ArmoryMenus.TALENT_VIEW.get(),
                    (menu, inventory, title) -> new ArmoryTalentScreen((NBTElementContainer) menu, inventory, title));
            MenuScreens.m_96206_((MenuType) ArmoryMenus.ABILITY_VIEW.get(),
                    (menu, inventory, title) -> new ArmoryAbilityScreen((NBTElementContainer) menu, inventory, title));
            MenuScreens.m_96206_((MenuType) ArmoryMenus.EXPERTISE_VIEW.get(),
                    (menu, inventory, title) -> new ArmoryExpertiseScreen((NBTElementContainer) menu, inventory, title));
            MenuScreens.m_96206_((MenuType) ArmoryMenus.RESEARCH_VIEW.get(),
                    (menu, inventory, title) -> new ArmoryResearchScreen((NBTElementContainer) menu, inventory, title));
            if (VaultBuild.BOARD_SCREENS) {
                BoardScreens.register();
            } else {
                LegacyScreens.register();
            }
        });
    }

    /**
     * Board-style prestige and greed screens, kept in their own class so their Vault classes
     * are only loaded on builds that use them.
     */
    private static final class BoardScreens {
        static void register() {
            // The board prestige screen is built through a static create method rather than a
            // constructor.
            MenuScreens.m_96206_((MenuType) ArmoryMenus.PRESTIGE_VIEW.get(),
                    (menu, inventory, title) -> ArmoryPrestigeBoardScreen.create(
                            (NBTElementContainer) menu, inventory, title));
            // Unlike the other views, the greed menu is cast to GreedContainer, in both the board
            // and legacy registrations.
            MenuScreens.m_96206_((MenuType) ArmoryMenus.GREED_VIEW.get(),
                    (menu, inventory, title) -> new ArmoryGreedBoardScreen(
                            (GreedContainer) menu, inventory, title));
        }
    }

    /** Legacy-Vault prestige and greed screens. */
    private static final class LegacyScreens {
        static void register() {
            // This path binds the same two menu types as the board path, so running both would
            // register each twice.
            MenuScreens.m_96206_((MenuType) ArmoryMenus.PRESTIGE_VIEW.get(),
                    (menu, inventory, title) -> new ArmoryPrestigeScreen((NBTElementContainer) menu, inventory, title));
            MenuScreens.m_96206_((MenuType) ArmoryMenus.GREED_VIEW.get(),
                    (menu, inventory, title) -> new ArmoryGreedScreen((GreedContainer) menu, inventory, title));
        }
    }
}
