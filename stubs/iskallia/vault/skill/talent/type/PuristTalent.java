// Stand-in for Vault Hunters' iskallia.vault.skill.talent.type.PuristTalent: a damage increase per
// counted item.
package iskallia.vault.skill.talent.type;

import iskallia.vault.skill.base.Skill;

import net.minecraft.world.entity.player.Player;

public class PuristTalent extends Skill {
    private final float damageIncrease;
    private final int count;

    public PuristTalent(String name, float damageIncrease, int count) {
        super(name);
        this.damageIncrease = damageIncrease;
        this.count = count;
    }

    public float getDamageIncrease() {
        return damageIncrease;
    }

    /**
     * The player is ignored and the count fixed at construction is returned, where the mod's
     * talent counts from the given player.
     */
    public int getCount(Player player) {
        return count;
    }
}
