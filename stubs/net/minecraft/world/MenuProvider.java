// Stand-in for Minecraft 1.18.2's net.minecraft.world.MenuProvider.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    /** getDisplayName */
    Component m_5446_();

    /** createMenu */
    AbstractContainerMenu m_7208_(int windowId, Inventory inventory, Player player);
}
