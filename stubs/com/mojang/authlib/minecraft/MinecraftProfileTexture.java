// Stand-in for Mojang authlib's com.mojang.authlib.minecraft.MinecraftProfileTexture.
package com.mojang.authlib.minecraft;

import java.util.Map;

public class MinecraftProfileTexture {
    private final Map<String, String> metadata;

    /**
     * Drops url, which authlib keeps for getUrl.
     */
    public MinecraftProfileTexture(String url, Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public String getMetadata(String key) {
        return metadata.get(key);
    }

    public enum Type {
        SKIN
    }
}
