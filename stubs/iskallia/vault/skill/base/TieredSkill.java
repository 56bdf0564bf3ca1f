// Stand-in for Vault Hunters' iskallia.vault.skill.base.TieredSkill: a skill learned up to a tier,
// whose child is the skill of that tier.
package iskallia.vault.skill.base;

public class TieredSkill extends Skill {
    private final int tier;
    private final Skill child;

    public TieredSkill(String name, int tier, Skill child) {
        super(name);
        this.tier = tier;
        this.child = child;
    }

    public int getTier() {
        return tier;
    }

    public Skill getChild() {
        return child;
    }

    public boolean isUnlocked() {
        return tier > 0;
    }
}
