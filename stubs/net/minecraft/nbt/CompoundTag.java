// Stand-in for Minecraft 1.18.2's net.minecraft.nbt.CompoundTag: named tags, read back with
// Minecraft's defaults (0, "" or an empty tag) when a key is missing or of another type.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte m_7060_() {
        return 10;
    }

    /** put */
    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    /** putString */
    public void m_128359_(String key, String value) {
        tags.put(key, new StringTag(value));
    }

    /** putInt */
    public void m_128405_(String key, int value) {
        tags.put(key, new IntTag(value));
    }

    /** putFloat */
    public void m_128350_(String key, float value) {
        tags.put(key, new FloatTag(value));
    }

    /** putDouble */
    public void m_128347_(String key, double value) {
        tags.put(key, new DoubleTag(value));
    }

    /** putUUID, stored as its string form. */
    public void m_128362_(String key, UUID value) {
        m_128359_(key, value.toString());
    }

    /** getUUID */
    public UUID m_128342_(String key) {
        return UUID.fromString(m_128461_(key));
    }

    /** contains(key, type) */
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && tag.m_7060_() == type;
    }

    /** getInt */
    public int m_128451_(String key) {
        return tags.get(key) instanceof IntTag tag ? tag.value() : 0;
    }

    /** getFloat */
    public float m_128457_(String key) {
        return tags.get(key) instanceof FloatTag tag ? tag.value() : 0F;
    }

    /** getDouble */
    public double m_128459_(String key) {
        return tags.get(key) instanceof DoubleTag tag ? tag.value() : 0D;
    }

    /** getString */
    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag tag ? tag.value() : "";
    }

    /** getCompound */
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    /** getList(key, elementType): an empty list when the key holds no list of that type. */
    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).m_7060_() == type)) {
            return list;
        }
        return new ListTag();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tags.equals(tag.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
