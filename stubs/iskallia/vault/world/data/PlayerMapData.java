// Stand-in base for Vault Hunters' per-player world data: one entry per player uuid, made empty when
// first asked for, kept in the overworld's saved data for as long as the world runs (the stand-in
// writes nothing to the save).
package iskallia.vault.world.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public abstract class PlayerMapData<T> extends SavedData {
    private final Map<UUID, T> entries = new HashMap<>();
    private final Supplier<T> empty;

    protected PlayerMapData(Supplier<T> empty) {
        this.empty = empty;
    }

    protected static <D extends PlayerMapData<?>> D get(MinecraftServer server, Supplier<D> create, String name) {
        return server.m_129783_().m_8895_().m_164861_(tag -> create.get(), create, name);
    }

    protected T entry(UUID player) {
        return entries.computeIfAbsent(player, uuid -> empty.get());
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        return tag;
    }
}
