// Stand-in for Minecraft 1.18.2's net.minecraft.server.MinecraftServer: the integrated server of
// the stand-in host, with one level (the overworld), a player list and a profile cache.
package net.minecraft.server;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList(this);
    private final GameProfileCache profileCache = new GameProfileCache();

    /** @param savedData the world's saved data, as {@link #saveData} returned it, or an empty tag */
    public MinecraftServer(CompoundTag savedData) {
        this.overworld = new ServerLevel(this, new DimensionDataStorage(savedData));
    }

    /** overworld */
    public ServerLevel m_129783_() {
        return overworld;
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** getProfileCache */
    public GameProfileCache m_129927_() {
        return profileCache;
    }

    /** Saves the world's data, for a later server to load. */
    public CompoundTag saveData() {
        return overworld.m_8895_().m_78151_();
    }
}
