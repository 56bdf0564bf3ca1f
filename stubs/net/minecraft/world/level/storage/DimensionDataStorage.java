// Stand-in for Minecraft 1.18.2's net.minecraft.world.level.storage.DimensionDataStorage: saved
// data by name, loaded from the world's saved tags the first time it is asked for, written back
// when marked dirty.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final CompoundTag saved;

    /** @param saved the world's saved data, one compound per name */
    public DimensionDataStorage(CompoundTag saved) {
        this.saved = saved;
    }

    /** computeIfAbsent */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, key -> saved.m_128425_(key, 10)
                ? load.apply(saved.m_128469_(key).m_128469_("data")) : create.get());
    }

    /** save: the data changed since it was loaded or last saved, as the world stores it. */
    public CompoundTag m_78151_() {
        cache.forEach((name, data) -> {
            if (!data.m_77764_()) {
                return;
            }
            data.m_77760_(false);
            CompoundTag file = new CompoundTag();
            file.m_128365_("data", data.m_7176_(new CompoundTag()));
            saved.m_128365_(name, file);
        });
        return saved;
    }
}
