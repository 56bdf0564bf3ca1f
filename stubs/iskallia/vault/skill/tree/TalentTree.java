// Stand-in for Vault Hunters' iskallia.vault.skill.tree.TalentTree.
package iskallia.vault.skill.tree;

public class TalentTree extends SkillTree {
}
