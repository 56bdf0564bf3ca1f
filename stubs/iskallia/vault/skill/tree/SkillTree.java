// Stand-in for Vault Hunters' skill trees: the learned skills with their tiers, written to and
// read from bits and NBT by name and tier (a tier's own numbers stay with the server's tree).
package iskallia.vault.skill.tree;

import iskallia.vault.core.net.ArrayBitBuffer;
import iskallia.vault.skill.base.Skill;
import iskallia.vault.skill.base.TieredSkill;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraftforge.common.util.INBTSerializable;

public abstract class SkillTree implements INBTSerializable<CompoundTag> {
    private final List<TieredSkill> skills = new ArrayList<>();

    public List<TieredSkill> getSkills() {
        return skills;
    }

    /** Each learned skill as its name and tier. */
    public List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (TieredSkill skill : skills) {
            if (skill.isUnlocked()) {
                labels.add(skill.getName() + " " + skill.getTier());
            }
        }
        return labels;
    }

    public <T> void iterate(Class<T> type, Consumer<T> action) {
        for (TieredSkill skill : skills) {
            if (type.isInstance(skill)) {
                action.accept(type.cast(skill));
            }
        }
    }

    public void writeBits(ArrayBitBuffer buffer) {
        buffer.writeInt(skills.size());
        for (TieredSkill skill : skills) {
            buffer.writeString(skill.getName());
            buffer.writeInt(skill.getTier());
        }
    }

    public void readBits(ArrayBitBuffer buffer) {
        skills.clear();
        int size = buffer.readInt();
        for (int i = 0; i < size; i++) {
            String name = buffer.readString();
            skills.add(new TieredSkill(name, buffer.readInt(), new Skill(name)));
        }
    }

    @Override
    public CompoundTag serializeNBT() {
        ListTag list = new ListTag();
        for (TieredSkill skill : skills) {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("name", skill.getName());
            tag.m_128405_("tier", skill.getTier());
            list.add(tag);
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("skills", list);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        skills.clear();
        ListTag list = tag.m_128437_("skills", 10);
        for (int i = 0; i < list.size(); i++) {
            String name = list.m_128728_(i).m_128461_("name");
            skills.add(new TieredSkill(name, list.m_128728_(i).m_128451_("tier"), new Skill(name)));
        }
    }
}
