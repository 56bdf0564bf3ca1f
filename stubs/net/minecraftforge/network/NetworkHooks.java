// Stand-in for Forge's net.minecraftforge.network.NetworkHooks: opens a menu on the server, writes
// its extra data, and on the player's client builds the menu from that data with the menu type's
// factory and shows the screen registered for the type.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class NetworkHooks {
    private NetworkHooks() {}

    public static void openGui(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        int windowId = player.m_9217_();
        AbstractContainerMenu menu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
        MenuType<?> type = menu.m_6772_();
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        // Forge first closes any menu still open, and afterwards calls initMenu and posts
        // PlayerContainerEvent.Open; this stub only sets the menu.
        player.f_36096_ = menu;
        if (player.f_8906_.f_9742_.local) {
            openOnClient(type, windowId, containerSupplier.m_5446_(), extraData);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void openOnClient(MenuType type, int windowId, Component title, FriendlyByteBuf extraData) {
        Minecraft minecraft = Minecraft.m_91087_();
        Inventory inventory = minecraft.f_91074_.m_150109_();
        MenuScreens.getScreenFactory(type).ifPresent(factory -> {
            AbstractContainerMenu menu = type.create(windowId, inventory, extraData);
            Screen screen = ((MenuScreens.ScreenConstructor) factory).m_96214_(menu, inventory, title);
            minecraft.f_91074_.f_36096_ = menu;
            minecraft.m_91152_(screen);
        });
    }
}
