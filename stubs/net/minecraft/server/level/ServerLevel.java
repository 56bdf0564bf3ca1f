// Stand-in for Minecraft 1.18.2's net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, DimensionDataStorage dataStorage) {
        this.server = server;
        this.dataStorage = dataStorage;
    }

    @Override
    public MinecraftServer m_142572_() {
        return server;
    }

    /** getDataStorage */
    public DimensionDataStorage m_8895_() {
        // Returns the storage passed to the constructor, whereas Minecraft's comes from the
        // level's chunk source.
        return dataStorage;
    }
}
