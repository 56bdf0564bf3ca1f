// Stand-in for Vault Hunters' iskallia.vault.skill.tree.AbilityTree.
package iskallia.vault.skill.tree;

public class AbilityTree extends SkillTree {
}
