// Stand-in for Vault Hunters' iskallia.vault.greed.GreedTree: a player's greed tier, learned nodes
// and unspent unlocks.
package iskallia.vault.greed;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

public class GreedTree {
    private int greedTier;
    private int remainingUnlocks;
    private final Set<String> learnedNodes = new LinkedHashSet<>();

    public int getGreedTier() {
        return greedTier;
    }

    public void setGreedTier(int greedTier) {
        this.greedTier = greedTier;
    }

    public int getRemainingUnlocks() {
        return remainingUnlocks;
    }

    public Set<String> getLearnedNodes() {
        return learnedNodes;
    }

    /** Marks a new unlock as seen; the stand-in host shows no unlock notice, so there is none to clear. */
    public void setUnlockSeen(boolean unlockSeen) {
    }

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("tier", greedTier);
        tag.m_128405_("remaining", remainingUnlocks);
        ListTag nodes = new ListTag();
        learnedNodes.forEach(node -> nodes.add(StringTag.m_129297_(node)));
        tag.m_128365_("learned", nodes);
        return tag;
    }

    public static GreedTree deserialize(CompoundTag tag) {
        GreedTree tree = new GreedTree();
        tree.greedTier = tag.m_128451_("tier");
        tree.remainingUnlocks = tag.m_128451_("remaining");
        ListTag nodes = tag.m_128437_("learned", 8);
        for (int i = 0; i < nodes.size(); i++) {
            tree.learnedNodes.add(nodes.m_128778_(i));
        }
        return tree;
    }
}
