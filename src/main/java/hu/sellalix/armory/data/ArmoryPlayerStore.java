package hu.sellalix.armory.data;

import hu.sellalix.armory.server.ArmoryStatCollector;

import com.mojang.authlib.properties.Property;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Every player the server has seen, kept in the overworld's saved data so offline players stay
 * browsable: name, skin and the last gear and stats snapshot.
 */
public final class ArmoryPlayerStore extends SavedData {

    private static final String NAME = "vaultarmory_players";

    private final Map<UUID, ArmoryPlayerRecord> records = new LinkedHashMap<>();

    public static ArmoryPlayerStore get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(ArmoryPlayerStore::load, ArmoryPlayerStore::new, NAME);
    }

    /** The record of the player, or null when the player was never seen. */
    @Nullable
    public ArmoryPlayerRecord get(UUID uuid) {
        return records.get(uuid);
    }

    public Collection<ArmoryPlayerRecord> all() {
        return records.values();
    }

    /** Records the player's name and the textures value of their profile (empty when none). */
    public void updateIdentity(ServerPlayer player) {
        ArmoryPlayerRecord record = recordOf(player);
        record.name = player.m_36316_().getName();
        Collection<Property> textures = player.m_36316_().getProperties().get("textures");
        record.skinValue = textures.isEmpty() ? "" : textures.iterator().next().getValue();
        m_77762_();
    }

    /** Captures the player's gear and stats as they are now. */
    public void updateSnapshot(ServerPlayer player) {
        ArmoryPlayerRecord record = recordOf(player);
        record.gear = ArmoryGearSnapshot.capture(player);
        record.stats = ArmoryStatCollector.capture(player);
        m_77762_();
    }

    /** The stored stats, or an empty snapshot. */
    public ArmoryStatSnapshot statsOf(UUID uuid) {
        ArmoryPlayerRecord record = records.get(uuid);
        return record == null ? ArmoryStatSnapshot.empty() : record.stats;
    }

    /** The stored gear, or an empty snapshot. */
    public ArmoryGearSnapshot gearOf(UUID uuid) {
        ArmoryPlayerRecord record = records.get(uuid);
        return record == null ? ArmoryGearSnapshot.empty() : record.gear;
    }

    private ArmoryPlayerRecord recordOf(ServerPlayer player) {
        return records.computeIfAbsent(player.m_142081_(), ArmoryPlayerRecord::new);
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag players = new ListTag();
        for (ArmoryPlayerRecord record : records.values()) {
            players.add(record.save());
        }
        tag.m_128365_("players", players);
        return tag;
    }

    public static ArmoryPlayerStore load(CompoundTag tag) {
        ArmoryPlayerStore store = new ArmoryPlayerStore();
        // 10 = compound tag type
        ListTag players = tag.m_128437_("players", 10);
        for (int i = 0; i < players.size(); i++) {
            ArmoryPlayerRecord record = ArmoryPlayerRecord.load(players.m_128728_(i));
            store.records.put(record.uuid, record);
        }
        return store;
    }
}
