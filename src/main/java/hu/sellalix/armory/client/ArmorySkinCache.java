/*
 * Resolves a skin texture and model name for a player UUID on the client. It prefers live player
 * info from the connection, then a skin loaded earlier from a stored textures value, then the
 * default skin for that UUID. Three static maps hold the resolved locations, the UUIDs whose load
 * was already started, and the model names. modelFor reads the model recorded by either path, and
 * clear empties all three maps.
 */
package hu.sellalix.armory.client;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.properties.Property;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

public final class ArmorySkinCache {
    private static final Map<UUID, ResourceLocation> RESOLVED = new HashMap<>();
    private static final Map<UUID, Boolean> REQUESTED = new HashMap<>();
    private static final Map<UUID, String> MODELS = new HashMap<>();

    private ArmorySkinCache() {}

    public static ResourceLocation skinFor(UUID uuid, String name, String skinValue) {
        Minecraft minecraft = Minecraft.m_91087_();
        // With no connection the live lookup is skipped and only the cache is consulted.
        if (minecraft.m_91403_() != null) {
            PlayerInfo info = minecraft.m_91403_().m_104949_(uuid);
            if (info != null) {
                MODELS.put(uuid, info.m_105336_());
                return info.m_105337_();
            }
        }
        ResourceLocation cached = RESOLVED.get(uuid);
        if (cached != null) {
            return cached;
        }
        // An empty skinValue never starts a load, and REQUESTED allows one attempt per UUID, so
        // later calls return the default without re-requesting until clear runs.
        if (!skinValue.isEmpty() && !Boolean.TRUE.equals(REQUESTED.get(uuid))) {
            REQUESTED.put(uuid, Boolean.TRUE);
            requestSkin(uuid, name, skinValue);
        }
        // Returned until a load completes; a later call then finds the skin in RESOLVED.
        return DefaultPlayerSkin.m_118627_(uuid);
    }

    // Loads the skin asynchronously from the stored textures property; the result lands in RESOLVED
    private static void requestSkin(UUID uuid, String name, String skinValue) {
        try {
            GameProfile profile = new GameProfile(uuid, name);
            profile.getProperties().put("textures", new Property("textures", skinValue));
            Minecraft.m_91087_().m_91109_().m_118817_(profile, (type, location, texture) -> {
                if (type == MinecraftProfileTexture.Type.SKIN && location != null) {
                    RESOLVED.put(uuid, location);
                    if (texture != null) {
                        String model = texture.getMetadata("model");
                        // A texture without model metadata is recorded as default.
                        MODELS.put(uuid, model == null ? "default" : model);
                    }
                }
            }, false);
        } catch (Exception ignored) {
            // A failed start still counts as requested, so it is not retried until clear.
            REQUESTED.put(uuid, Boolean.TRUE);
        }
    }

    public static String modelFor(UUID uuid) {
        return MODELS.getOrDefault(uuid, "default");
    }

    public static void clear() {
        RESOLVED.clear();
        REQUESTED.clear();
        MODELS.clear();
    }
}
