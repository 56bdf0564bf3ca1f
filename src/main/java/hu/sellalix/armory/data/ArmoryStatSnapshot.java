/*
 * Bundles what the Armory screen draws: three lists of stat rows, a god-to-points map, vault level
 * figures and an optional Modern payload. A producer fills the lists through their accessors and
 * calls setLevel and setModern. The snapshot is then stored via save/load or sent via write/read,
 * and each pair handles the sections in matching order. ArmoryStatRow encodes each row and
 * ArmoryModernStats encodes its own payload. The Modern payload is marked by key presence in NBT
 * and by a leading boolean on the wire, so an absent payload stays null after either round trip.
 */
package hu.sellalix.armory.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;

/**
 * Everything the Armory screen draws, already resolved and formatted and
 * shipped as plain values, with paired NBT and wire codecs.
 */
public class ArmoryStatSnapshot {

    private final List<ArmoryStatRow> prominent = new ArrayList<>();
    private final List<ArmoryStatRow> detailed = new ArrayList<>();
    /** god -> reputation points, in insertion order. */
    private final Map<String, Integer> godReputation = new LinkedHashMap<>();
    private final List<ArmoryStatRow> vaultTotals = new ArrayList<>();

    /**
     * The three level figures are set together through setLevel and combined by levelProgress.
     */
    private int vaultLevel;
    private int vaultExp;
    private int expToNextLevel;

    /** The Modern view's payload; may be null. */
    @Nullable
    private ArmoryModernStats modern;

    /**
     * Returns a fresh snapshot with empty collections, zero level figures and no Modern payload.
     */
    public static ArmoryStatSnapshot empty() {
        return new ArmoryStatSnapshot();
    }

    // ---------------------------------------------------------------- access

    public List<ArmoryStatRow> prominent() {
        // Returns the backing list itself, so rows the caller adds are saved and sent.
        return prominent;
    }

    public List<ArmoryStatRow> detailed() {
        return detailed;
    }

    public Map<String, Integer> godReputation() {
        return godReputation;
    }

    public List<ArmoryStatRow> vaultTotals() {
        return vaultTotals;
    }

    public int vaultLevel() {
        return vaultLevel;
    }

    public int vaultExp() {
        return vaultExp;
    }

    public int expToNextLevel() {
        return expToNextLevel;
    }

    @Nullable
    public ArmoryModernStats modern() {
        return modern;
    }

    public void setModern(@Nullable ArmoryModernStats modern) {
        this.modern = modern;
    }

    /**
     * Only the prominent and detailed lists count. A snapshot holding just vault totals, god
     * points or level figures still reports empty.
     */
    public boolean isEmpty() {
        return prominent.isEmpty() && detailed.isEmpty();
    }

    public void setLevel(int vaultLevel, int vaultExp, int expToNextLevel) {
        this.vaultLevel = vaultLevel;
        this.vaultExp = vaultExp;
        this.expToNextLevel = expToNextLevel;
    }

    /** 0..1 progress into the next level. */
    public float levelProgress() {
        // A zero or negative target would divide by zero or give a meaningless ratio, so no
        // progress is reported.
        if (expToNextLevel <= 0) {
            return 0F;
        }
        // Clamped to 1 when experience overshoots: 50 of 100 gives 0.5, while 150 of 100 gives
        // 1.0.
        return Math.min(1F, (float) vaultExp / expToNextLevel);
    }

    // ---------------------------------------------------------------- NBT

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("prominent", saveRows(prominent));
        tag.m_128365_("detailed", saveRows(detailed));
        tag.m_128365_("vaultTotals", saveRows(vaultTotals));
        ListTag gods = new ListTag();
        godReputation.forEach((id, points) -> {
            CompoundTag g = new CompoundTag();
            g.m_128359_("k", id);
            g.m_128405_("v", points);
            gods.add(g);
        });
        tag.m_128365_("gods", gods);
        tag.m_128405_("vaultLevel", vaultLevel);
        tag.m_128405_("vaultExp", vaultExp);
        tag.m_128405_("expToNextLevel", expToNextLevel);
        // The modern key is written only when a payload exists. load tests for it with type 10 to
        // decide whether to rebuild it.
        if (modern != null) {
            tag.m_128365_("modern", modern.save());
        }
        return tag;
    }

    public static ArmoryStatSnapshot load(CompoundTag tag) {
        ArmoryStatSnapshot s = new ArmoryStatSnapshot();
        // 10 = compound tag type
        loadRows(tag.m_128437_("prominent", 10), s.prominent);
        loadRows(tag.m_128437_("detailed", 10), s.detailed);
        loadRows(tag.m_128437_("vaultTotals", 10), s.vaultTotals);
        ListTag gods = tag.m_128437_("gods", 10);
        for (int i = 0; i < gods.size(); i++) {
            CompoundTag g = gods.m_128728_(i);
            // A repeated god id keeps the last points value, because put replaces the earlier
            // entry.
            s.godReputation.put(g.m_128461_("k"), g.m_128451_("v"));
        }
        s.vaultLevel = tag.m_128451_("vaultLevel");
        s.vaultExp = tag.m_128451_("vaultExp");
        s.expToNextLevel = tag.m_128451_("expToNextLevel");
        if (tag.m_128425_("modern", 10)) {
            s.modern = ArmoryModernStats.load(tag.m_128469_("modern"));
        }
        return s;
    }

    /**
     * Each row encodes itself, and list order is kept so loadRows restores the rows in the same
     * order.
     */
    private static ListTag saveRows(List<ArmoryStatRow> rows) {
        ListTag list = new ListTag();
        for (ArmoryStatRow row : rows) {
            list.add(row.save());
        }
        return list;
    }

    private static void loadRows(ListTag list, List<ArmoryStatRow> into) {
        for (int i = 0; i < list.size(); i++) {
            into.add(ArmoryStatRow.load(list.m_128728_(i)));
        }
    }

    private static ListTag saveStrings(Map<String, String> map) {
        ListTag list = new ListTag();
        map.forEach((k, v) -> {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("k", k);
            tag.m_128359_("v", v);
            list.add(tag);
        });
        return list;
    }

    private static void loadStrings(ListTag list, Map<String, String> into) {
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            into.put(tag.m_128461_("k"), tag.m_128461_("v"));
        }
    }

    // ---------------------------------------------------------------- wire

    public void write(FriendlyByteBuf buf) {
        writeRows(buf, prominent);
        writeRows(buf, detailed);
        writeRows(buf, vaultTotals);
        // God entries are a count followed by id/points pairs, in the map's insertion order.
        buf.m_130130_(godReputation.size());
        godReputation.forEach((id, points) -> {
            buf.m_130070_(id);
            buf.m_130130_(points);
        });
        // Level figures follow in the order read expects: level, experience, then experience to
        // the next level.
        buf.m_130130_(vaultLevel);
        buf.m_130130_(vaultExp);
        buf.m_130130_(expToNextLevel);
        // The flag tells read whether a Modern payload follows. Without it, read could not tell
        // where this snapshot's bytes end.
        buf.writeBoolean(modern != null);
        if (modern != null) {
            modern.write(buf);
        }
    }

    public static ArmoryStatSnapshot read(FriendlyByteBuf buf) {
        ArmoryStatSnapshot s = new ArmoryStatSnapshot();
        readRows(buf, s.prominent);
        readRows(buf, s.detailed);
        readRows(buf, s.vaultTotals);
        int gods = buf.m_130242_();
        for (int i = 0; i < gods; i++) {
            // The id is read before the points because Java evaluates arguments left to right,
            // matching the order write uses.
            s.godReputation.put(buf.m_130277_(), buf.m_130242_());
        }
        s.vaultLevel = buf.m_130242_();
        s.vaultExp = buf.m_130242_();
        s.expToNextLevel = buf.m_130242_();
        if (buf.readBoolean()) {
            s.modern = ArmoryModernStats.read(buf);
        }
        return s;
    }

    /**
     * Writes the count first so readRows knows how many rows to read back.
     */
    private static void writeRows(FriendlyByteBuf buf, List<ArmoryStatRow> rows) {
        buf.m_130130_(rows.size());
        for (ArmoryStatRow row : rows) {
            row.write(buf);
        }
    }

    private static void readRows(FriendlyByteBuf buf, List<ArmoryStatRow> into) {
        int size = buf.m_130242_();
        for (int i = 0; i < size; i++) {
            into.add(ArmoryStatRow.read(buf));
        }
    }

    private static void writeStrings(FriendlyByteBuf buf, Map<String, String> map) {
        buf.m_130130_(map.size());
        map.forEach((k, v) -> {
            buf.m_130070_(k);
            buf.m_130070_(v);
        });
    }

    private static void readStrings(FriendlyByteBuf buf, Map<String, String> into) {
        int size = buf.m_130242_();
        for (int i = 0; i < size; i++) {
            into.put(buf.m_130277_(), buf.m_130277_());
        }
    }
}
