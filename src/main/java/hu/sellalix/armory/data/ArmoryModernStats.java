/*
 * Holds the rows the Modern Armory view draws: attribute rows with optional caps, an
 * insertion-ordered effect-to-chance map with one shared colour, vault card rows, and a headline
 * array of doubles. Callers fill the lists and map through the accessors and setters. The object
 * is then stored with save/load as NBT or sent with write/read over a network buffer. Both codecs
 * handle the sections in the same order: player, avoidances, colour, vault, headline. A new field
 * must go in at the same position on both sides of a pair.
 */
package hu.sellalix.armory.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;

/**
 * Everything the <b>Modern Armory</b> view needs, pre-formatted and shipped as
 * plain, ready-to-draw rows.
 *
 * <p>Pure data: one paired NBT / wire codec so the stored copy and the live
 * {@link ArmoryStatSnapshot} agree field for field.
 */
public final class ArmoryModernStats {

    /** ONE attribute row in the player-stats layout; a NaN cap means uncapped. */
    public record PlayerStat(String key, String attribute, String name, int colour, double raw, double cap, String rawText,
            String capText) {
        /**
         * A NaN cap marks an uncapped row. The cap is stored and sent as a double, so NaN comes
         * back unchanged and an uncapped row stays uncapped after either round trip.
         */
        public boolean hasCap() {
            return !Double.isNaN(cap);
        }
    }

    /** ONE vault/player attribute row, in the card layout. */
    public record VaultStat(String key, String name, int colour, double value, String format) {}

    private final List<PlayerStat> player = new ArrayList<>();
    /**
     * Insertion-ordered, so save and write emit avoidances in the order they were added, and load
     * and read rebuild that order. A repeated effect key keeps only its last chance.
     */
    private final Map<String, Float> avoidances = new LinkedHashMap<>();
    private int avoidanceColour;
    private final List<VaultStat> vault = new ArrayList<>();
    /**
     * Starts as an empty array rather than null, so save and write can loop over it without a
     * check. setHeadline stores the given array reference as is.
     */
    private double[] headline = new double[0];

    /**
     * Returns the backing list itself, so rows the caller adds become part of what save and write
     * emit.
     */
    public List<PlayerStat> player() {
        return player;
    }

    /** effect -> avoidance chance. */
    public Map<String, Float> avoidances() {
        return avoidances;
    }

    public int avoidanceColour() {
        return avoidanceColour;
    }

    public void setAvoidanceColour(int colour) {
        this.avoidanceColour = colour;
    }

    public List<VaultStat> vault() {
        return vault;
    }

    public double[] headline() {
        return headline;
    }

    public void setHeadline(double[] headline) {
        this.headline = headline;
    }

    // -------------------------------------------------------------------- NBT

    public CompoundTag save() {
        // Each row becomes a compound under short keys. load reads exactly these keys, so renaming
        // one here without changing load breaks the pairing for that field.
        CompoundTag tag = new CompoundTag();
        ListTag p = new ListTag();
        for (PlayerStat s : player) {
            CompoundTag t = new CompoundTag();
            t.m_128359_("k", s.key());
            t.m_128359_("a", s.attribute());
            t.m_128359_("n", s.name());
            t.m_128405_("c", s.colour());
            t.m_128347_("r", s.raw());
            t.m_128347_("p", s.cap());
            t.m_128359_("rt", s.rawText());
            t.m_128359_("pt", s.capText());
            p.add(t);
        }
        tag.m_128365_("player", p);
        ListTag a = new ListTag();
        avoidances.forEach((effect, chance) -> {
            CompoundTag t = new CompoundTag();
            t.m_128359_("e", effect);
            t.m_128350_("v", chance);
            a.add(t);
        });
        tag.m_128365_("avoidances", a);
        tag.m_128405_("avoidanceColour", avoidanceColour);
        ListTag v = new ListTag();
        for (VaultStat s : vault) {
            CompoundTag t = new CompoundTag();
            t.m_128359_("k", s.key());
            t.m_128359_("n", s.name());
            t.m_128405_("c", s.colour());
            t.m_128347_("v", s.value());
            t.m_128359_("f", s.format());
            v.add(t);
        }
        tag.m_128365_("vault", v);
        ListTag h = new ListTag();
        // Each headline value is wrapped in its own compound under key v, so the list is read back
        // as compounds of type 10 like the other sections.
        for (double d : headline) {
            CompoundTag t = new CompoundTag();
            t.m_128347_("v", d);
            h.add(t);
        }
        tag.m_128365_("headline", h);
        return tag;
    }

    public static ArmoryModernStats load(CompoundTag tag) {
        ArmoryModernStats s = new ArmoryModernStats();
        // 10 = compound tag type
        ListTag p = tag.m_128437_("player", 10);
        for (int i = 0; i < p.size(); i++) {
            CompoundTag t = p.m_128728_(i);
            s.player.add(new PlayerStat(t.m_128461_("k"), t.m_128461_("a"), t.m_128461_("n"), t.m_128451_("c"),
                    t.m_128459_("r"), t.m_128459_("p"), t.m_128461_("rt"), t.m_128461_("pt")));
        }
        ListTag a = tag.m_128437_("avoidances", 10);
        for (int i = 0; i < a.size(); i++) {
            CompoundTag t = a.m_128728_(i);
            s.avoidances.put(t.m_128461_("e"), t.m_128457_("v"));
        }
        s.avoidanceColour = tag.m_128451_("avoidanceColour");
        ListTag v = tag.m_128437_("vault", 10);
        for (int i = 0; i < v.size(); i++) {
            CompoundTag t = v.m_128728_(i);
            s.vault.add(new VaultStat(t.m_128461_("k"), t.m_128461_("n"), t.m_128451_("c"), t.m_128459_("v"),
                    t.m_128461_("f")));
        }
        ListTag h = tag.m_128437_("headline", 10);
        // The array is sized from the stored list, so an empty stored list gives a zero-length
        // array.
        s.headline = new double[h.size()];
        for (int i = 0; i < h.size(); i++) {
            s.headline[i] = h.m_128728_(i).m_128459_("v");
        }
        return s;
    }

    // -------------------------------------------------------------------- wire

    public void write(FriendlyByteBuf buf) {
        // Each variable-length section is preceded by its count so read knows how many entries
        // follow. Field order inside an entry must match the constructor argument order used in
        // read.
        buf.m_130130_(player.size());
        for (PlayerStat s : player) {
            buf.m_130070_(s.key());
            buf.m_130070_(s.attribute());
            buf.m_130070_(s.name());
            buf.writeInt(s.colour());
            buf.writeDouble(s.raw());
            buf.writeDouble(s.cap());
            buf.m_130070_(s.rawText());
            buf.m_130070_(s.capText());
        }
        buf.m_130130_(avoidances.size());
        avoidances.forEach((effect, chance) -> {
            buf.m_130070_(effect);
            buf.writeFloat(chance);
        });
        buf.writeInt(avoidanceColour);
        buf.m_130130_(vault.size());
        for (VaultStat s : vault) {
            buf.m_130070_(s.key());
            buf.m_130070_(s.name());
            buf.writeInt(s.colour());
            buf.writeDouble(s.value());
            buf.m_130070_(s.format());
        }
        buf.m_130130_(headline.length);
        for (double d : headline) {
            buf.writeDouble(d);
        }
    }

    public static ArmoryModernStats read(FriendlyByteBuf buf) {
        ArmoryModernStats s = new ArmoryModernStats();
        int n = buf.m_130242_();
        for (int i = 0; i < n; i++) {
            // Java evaluates arguments left to right, so the buffer reads happen in the record's
            // component order, matching write.
            s.player.add(new PlayerStat(buf.m_130277_(), buf.m_130277_(), buf.m_130277_(), buf.readInt(), buf.readDouble(),
                    buf.readDouble(), buf.m_130277_(), buf.m_130277_()));
        }
        int a = buf.m_130242_();
        for (int i = 0; i < a; i++) {
            s.avoidances.put(buf.m_130277_(), buf.readFloat());
        }
        s.avoidanceColour = buf.readInt();
        int v = buf.m_130242_();
        for (int i = 0; i < v; i++) {
            s.vault.add(new VaultStat(buf.m_130277_(), buf.m_130277_(), buf.readInt(), buf.readDouble(), buf.m_130277_()));
        }
        int h = buf.m_130242_();
        // Rejects a negative count, or one needing more bytes than remain, before allocating. With
        // 20 readable bytes at most 2 doubles (20 / 8) fit, so a count of 3 throws instead of
        // sizing an array.
        if (h < 0 || h > buf.readableBytes() / Double.BYTES) {
            throw new IndexOutOfBoundsException("Headline count " + h + " exceeds readable bytes " + buf.readableBytes());
        }
        s.headline = new double[h];
        for (int i = 0; i < s.headline.length; i++) {
            s.headline[i] = buf.readDouble();
        }
        return s;
    }
}
