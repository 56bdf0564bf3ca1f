// Stand-in for Minecraft 1.18.2's net.minecraft.server.level.ServerPlayer. Chat messages sent to
// the player are kept in the order they came.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** connection: set when the player joins. */
    public ServerGamePacketListenerImpl f_8906_;
    /** The chat lines this player was sent. */
    public final List<Component> chat = new ArrayList<>();
    private int containerCounter;

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
    }

    @Override
    public ServerLevel m_183503_() {
        return (ServerLevel) super.m_183503_();
    }

    /** sendMessage */
    public void m_6352_(Component message, UUID sender) {
        chat.add(message);
    }

    /** nextContainerCounter */
    public int m_9217_() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    /** doCloseContainer */
    public void m_9230_() {
        f_36096_ = null;
    }
}
