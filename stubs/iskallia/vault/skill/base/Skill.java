// Stand-in for Vault Hunters' iskallia.vault.skill.base.Skill: a node of a skill tree.
package iskallia.vault.skill.base;

public class Skill {
    private final String name;

    public Skill(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
