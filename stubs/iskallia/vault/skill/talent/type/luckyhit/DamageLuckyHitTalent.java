// Stand-in for Vault Hunters' iskallia.vault.skill.talent.type.luckyhit.DamageLuckyHitTalent.
package iskallia.vault.skill.talent.type.luckyhit;

import iskallia.vault.skill.base.Skill;

public class DamageLuckyHitTalent extends Skill {
    private final float damageIncrease;

    public DamageLuckyHitTalent(String name, float damageIncrease) {
        super(name);
        this.damageIncrease = damageIncrease;
    }

    public float getDamageIncrease() {
        return damageIncrease;
    }
}
