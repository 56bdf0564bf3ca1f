// Stand-in for Vault Hunters' iskallia.vault.research.ResearchTree: the names of what was researched.
package iskallia.vault.research;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraftforge.common.util.INBTSerializable;

public class ResearchTree implements INBTSerializable<CompoundTag> {
    private final List<String> researched = new ArrayList<>();

    public ResearchTree() {
    }

    public ResearchTree(CompoundTag tag) {
        deserializeNBT(tag);
    }

    public List<String> getResearchesDone() {
        return researched;
    }

    public void research(String name) {
        researched.add(name);
    }

    @Override
    public CompoundTag serializeNBT() {
        ListTag list = new ListTag();
        researched.forEach(name -> list.add(StringTag.m_129297_(name)));
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("researches", list);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        researched.clear();
        ListTag list = tag.m_128437_("researches", 8);
        for (int i = 0; i < list.size(); i++) {
            researched.add(list.m_128778_(i));
        }
    }
}
