// Stand-in for Vault Hunters' iskallia.vault.skill.tree.PrestigeTree.
package iskallia.vault.skill.tree;

public class PrestigeTree extends SkillTree {

    /** Marks a new unlock as seen; the stand-in host shows no unlock notice, so there is none to clear. */
    public void setUnlockSeen(boolean unlockSeen) {
    }
}
