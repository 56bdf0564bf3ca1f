// Stand-in for Minecraft 1.18.2's net.minecraft.server.packs.resources.ResourceManager: the
// resources the loaded packs hold, by location.
package net.minecraft.server.packs.resources;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    /** The resources present. */
    public final Set<ResourceLocation> resources = new HashSet<>();

    /** hasResource */
    public boolean m_7165_(ResourceLocation location) {
        return resources.contains(location);
    }
}
