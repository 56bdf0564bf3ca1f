// Stand-in for Minecraft 1.18.2's net.minecraft.client.resources.SkinManager. Nothing is
// downloaded: a profile's textures value stands for its skin, and the callback gets a location
// made from that value at once.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.properties.Property;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class SkinManager {
    /** registerSkins */
    public void m_118817_(GameProfile profile, SkinTextureCallback callback, boolean requireSecure) {
        for (Property textures : profile.getProperties().get("textures")) {
            String value = textures.getValue();
            callback.onSkinTextureAvailable(MinecraftProfileTexture.Type.SKIN,
                    new ResourceLocation("skins/" + Integer.toHexString(value.hashCode())),
                    new MinecraftProfileTexture(value, Map.of()));
        }
    }

    public interface SkinTextureCallback {
        void onSkinTextureAvailable(MinecraftProfileTexture.Type type, ResourceLocation location,
                MinecraftProfileTexture texture);
    }
}
