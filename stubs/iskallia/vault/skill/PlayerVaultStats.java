// Stand-in for Vault Hunters' iskallia.vault.skill.PlayerVaultStats: a player's vault level,
// experience and points, zero until set.
package iskallia.vault.skill;

public class PlayerVaultStats {
    public int vaultLevel;
    public int exp;
    public int expNeededToNextLevel;
    public int unspentSkillPoints;
    public int unspentExpertisePoints;
    public int unspentKnowledgePoints;
    public int unspentRegretPoints;
    public int unspentPrestigePoints;
    public int totalSpentSkillPoints;
    public int totalSpentExpertisePoints;
    public int totalSpentKnowledgePoints;
    public int totalSpentRegretPoints;
    public int totalSpentPrestigePoints;

    public int getVaultLevel() {
        return vaultLevel;
    }

    public int getExp() {
        return exp;
    }

    public int getExpNeededToNextLevel() {
        return expNeededToNextLevel;
    }

    public int getUnspentSkillPoints() {
        return unspentSkillPoints;
    }

    public int getUnspentExpertisePoints() {
        return unspentExpertisePoints;
    }

    public int getUnspentKnowledgePoints() {
        return unspentKnowledgePoints;
    }

    public int getUnspentRegretPoints() {
        return unspentRegretPoints;
    }

    public int getUnspentPrestigePoints() {
        return unspentPrestigePoints;
    }

    public int getTotalSpentSkillPoints() {
        return totalSpentSkillPoints;
    }

    public int getTotalSpentExpertisePoints() {
        return totalSpentExpertisePoints;
    }

    public int getTotalSpentKnowledgePoints() {
        return totalSpentKnowledgePoints;
    }

    public int getTotalSpentRegretPoints() {
        return totalSpentRegretPoints;
    }

    public int getTotalSpentPrestigePoints() {
        return totalSpentPrestigePoints;
    }
}
