// Stand-in for Vault Hunters' iskallia.vault.skill.tree.ExpertiseTree.
package iskallia.vault.skill.tree;

public class ExpertiseTree extends SkillTree {
}
