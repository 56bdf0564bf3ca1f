// Stand-in for Vault Hunters' iskallia.vault.skill.tree.PrestigeTree.
package iskallia.vault.skill.tree;

public class PrestigeTree extends SkillTree {
    private boolean unlockSeen;

    public void setUnlockSeen(boolean unlockSeen) {
        this.unlockSeen = unlockSeen;
    }

    public boolean isUnlockSeen() {
        return unlockSeen;
    }
}
