// Stand-in for Minecraft 1.18.2's net.minecraft.client.multiplayer.PlayerInfo: a tab-list entry,
// whose skin the skin manager resolves from the profile's textures.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class PlayerInfo {
    private final GameProfile profile;
    private ResourceLocation skin;
    private String model;

    public PlayerInfo(GameProfile profile) {
        this.profile = profile;
    }

    /** getSkinLocation */
    public ResourceLocation m_105337_() {
        if (skin == null) {
            Minecraft.m_91087_().m_91109_().m_118817_(profile, (type, location, texture) -> {
                if (type == MinecraftProfileTexture.Type.SKIN) {
                    skin = location;
                    model = texture.getMetadata("model");
                }
            }, true);
        }
        return skin == null ? DefaultPlayerSkin.m_118627_(profile.getId()) : skin;
    }

    /** getModelName */
    public String m_105336_() {
        // With no skin registered, this stub always answers "default"; Minecraft answers "slim"
        // for uuids whose default skin is Alex.
        return model == null ? "default" : model;
    }
}
