// Stand-in for Minecraft 1.18.2's net.minecraft.server.players.GameProfileCache.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

public class GameProfileCache {
    /**
     * By UUID only; Minecraft's cache also indexes profiles by name.
     */
    private final Map<UUID, GameProfile> profiles = new HashMap<>();

    /** add */
    public void m_11006_(GameProfile profile) {
        profiles.put(profile.getId(), profile);
    }

    /** get */
    public Optional<GameProfile> m_11002_(UUID uuid) {
        return Optional.ofNullable(profiles.get(uuid));
    }
}
