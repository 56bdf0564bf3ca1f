// Stand-in for Minecraft 1.18.2's net.minecraft.network.syncher.SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    /** set */
    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        // Minecraft needs the accessor defined first; this stub stores any accessor.
        values.put(accessor, value);
    }
}
