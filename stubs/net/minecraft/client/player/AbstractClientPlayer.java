// Stand-in for Minecraft 1.18.2's net.minecraft.client.player.AbstractClientPlayer: a player on the
// client, skinned from its tab-list entry.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    private PlayerInfo playerInfo() {
        return Minecraft.m_91087_().m_91403_() == null ? null
                : Minecraft.m_91087_().m_91403_().m_104949_(m_142081_());
    }

    /** getSkinTextureLocation */
    public ResourceLocation m_108560_() {
        PlayerInfo info = playerInfo();
        return info == null ? DefaultPlayerSkin.m_118627_(m_142081_()) : info.m_105337_();
    }

    /** getModelName */
    public String m_108564_() {
        PlayerInfo info = playerInfo();
        // Without a tab-list entry, this stub answers "default"; Minecraft answers "slim" for
        // uuids whose default skin is Alex.
        return info == null ? "default" : info.m_105336_();
    }
}
