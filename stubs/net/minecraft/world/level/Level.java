// Stand-in for Minecraft 1.18.2's net.minecraft.world.level.Level.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public abstract class Level {
    /** getServer: null on the client. */
    public MinecraftServer m_142572_() {
        return null;
    }
}
