// Stand-in for Vault Hunters' iskallia.vault.skill.base.SpecializedSkill: an ability.
package iskallia.vault.skill.base;

public class SpecializedSkill extends Skill {
    public SpecializedSkill(String name) {
        super(name);
    }
}
