package hu.sellalix.armory.data;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.FriendlyByteBuf;

/**
 * One stat line as the page draws it: label, formatted value, ARGB colour, the key its
 * description is looked up by, the description lines, and the uncapped value and cap when a
 * limit binds. Empty cap strings mean the stat is not capped.
 */
public record ArmoryStatRow(String label, String value, int colour, String descriptionKey,
        List<String> description, String uncappedValue, String cap) {

    /** A prominent or vault row: no attribute, so the collector's opaque black and no cap. */
    public static ArmoryStatRow of(String label, String value, String descriptionKey, List<String> description) {
        return new ArmoryStatRow(label, value, 0xFF000000, descriptionKey, description, "", "");
    }

    public ArmoryStatRow withDescription(List<String> description) {
        return new ArmoryStatRow(label, value, colour, descriptionKey, description, uncappedValue, cap);
    }

    public ArmoryStatRow withCap(String uncappedValue, String cap) {
        return new ArmoryStatRow(label, value, colour, descriptionKey, description, uncappedValue, cap);
    }

    public boolean isCapped() {
        return !cap.isEmpty();
    }

    /** True when the tooltip has more than the label: a non-blank description line or a cap. */
    public boolean hasTooltip() {
        return isCapped() || description.stream().anyMatch(line -> !line.isBlank());
    }

    // ---------------------------------------------------------------- NBT

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("label", label);
        tag.m_128359_("value", value);
        tag.m_128405_("colour", colour);
        tag.m_128359_("key", descriptionKey);
        ListTag lines = new ListTag();
        for (String line : description) {
            lines.add(StringTag.m_129297_(line));
        }
        tag.m_128365_("description", lines);
        tag.m_128359_("uncapped", uncappedValue);
        tag.m_128359_("cap", cap);
        return tag;
    }

    public static ArmoryStatRow load(CompoundTag tag) {
        // 8 = string tag type
        ListTag lines = tag.m_128437_("description", 8);
        List<String> description = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            description.add(lines.m_128778_(i));
        }
        return new ArmoryStatRow(tag.m_128461_("label"), tag.m_128461_("value"), tag.m_128451_("colour"),
                tag.m_128461_("key"), description, tag.m_128461_("uncapped"), tag.m_128461_("cap"));
    }

    // ---------------------------------------------------------------- wire

    public void write(FriendlyByteBuf buf) {
        // The field order here is the wire format; read takes them back in the same order.
        buf.m_130070_(label);
        buf.m_130070_(value);
        buf.writeInt(colour);
        buf.m_130070_(descriptionKey);
        buf.m_130130_(description.size());
        for (String line : description) {
            buf.m_130070_(line);
        }
        buf.m_130070_(uncappedValue);
        buf.m_130070_(cap);
    }

    public static ArmoryStatRow read(FriendlyByteBuf buf) {
        String label = buf.m_130277_();
        String value = buf.m_130277_();
        int colour = buf.readInt();
        String key = buf.m_130277_();
        int lines = buf.m_130242_();
        List<String> description = new ArrayList<>(lines);
        for (int i = 0; i < lines; i++) {
            description.add(buf.m_130277_());
        }
        return new ArmoryStatRow(label, value, colour, key, description, buf.m_130277_(), buf.m_130277_());
    }
}
