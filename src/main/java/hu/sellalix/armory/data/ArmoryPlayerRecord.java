/*
 * Holds what is kept for one player, and saves it to a compound tag and loads it back: the uuid,
 * name, skin value, and the gear and stats snapshots, under the keys load reads.
 */
package hu.sellalix.armory.data;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

/** What the store keeps per player: name, skin textures value and the last gear and stats snapshot. */
public final class ArmoryPlayerRecord {

    public final UUID uuid;
    public String name = "";
    public String skinValue = "";
    /**
     * Both snapshots start empty, so a record that never had a capture still saves and loads
     * without nulls.
     */
    public ArmoryGearSnapshot gear = ArmoryGearSnapshot.empty();
    public ArmoryStatSnapshot stats = ArmoryStatSnapshot.empty();

    public ArmoryPlayerRecord(UUID uuid) {
        this.uuid = uuid;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128362_("uuid", uuid);
        tag.m_128359_("name", name);
        tag.m_128359_("skin", skinValue);
        tag.m_128365_("gear", gear.save());
        tag.m_128365_("stats", stats.save());
        return tag;
    }

    public static ArmoryPlayerRecord load(CompoundTag tag) {
        ArmoryPlayerRecord record = new ArmoryPlayerRecord(tag.m_128342_("uuid"));
        record.name = tag.m_128461_("name");
        record.skinValue = tag.m_128461_("skin");
        record.gear = ArmoryGearSnapshot.load(tag.m_128469_("gear"));
        record.stats = ArmoryStatSnapshot.load(tag.m_128469_("stats"));
        return record;
    }
}
