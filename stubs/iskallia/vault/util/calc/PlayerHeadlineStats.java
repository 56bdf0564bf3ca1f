// Stand-in for Vault Hunters' iskallia.vault.util.calc.PlayerHeadlineStats: the figures behind the
// headline, read from the player's attributes and the calculators, and what they combine into.
package iskallia.vault.util.calc;

import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.skill.base.TieredSkill;
import iskallia.vault.skill.talent.type.luckyhit.DamageLuckyHitTalent;
import iskallia.vault.snapshot.AttributeSnapshotHelper;
import iskallia.vault.util.StatUtils;
import iskallia.vault.util.damage.PlayerDamageHelper;
import iskallia.vault.world.data.PlayerTalentsData;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public record PlayerHeadlineStats(double attackDamage, float luckyHitChance, float luckyHitMultiplier,
        float damageIncrease, float damageMultiplier, double attackSpeed, float greedAllDamage, float abilityPower,
        float health, double defense, int armor, float resistance, float block, float greedToughness) {

    public static PlayerHeadlineStats of(Player player) {
        return new PlayerHeadlineStats(player.m_21133_(Attributes.f_22281_),
                LuckyHitHelper.getLuckyHitChanceUnlimited(player), luckyHitMultiplier(player),
                AttributeSnapshotHelper.sumOf(player, ModGearAttributes.DAMAGE_INCREASE),
                PlayerDamageHelper.getDamageMultiplier(player, true, false), player.m_21133_(Attributes.f_22283_),
                AttributeSnapshotHelper.sumOf(player, ModGearAttributes.GREED_ALL_DAMAGE),
                AbilityPowerHelper.getAbilityPower(player), (float) player.m_21133_(Attributes.f_22276_),
                StatUtils.getDefence(player), (int) player.m_21133_(Attributes.f_22284_),
                ResistanceHelper.getResistance(player, null), BlockChanceHelper.getBlockChanceUnlimited(player),
                AttributeSnapshotHelper.sumOf(player, ModGearAttributes.GREED_TOUGHNESS));
    }

    /** A lucky hit's damage over a plain one's: raised by a learned lucky-hit damage talent. */
    private static float luckyHitMultiplier(Player player) {
        float multiplier = 1F;
        for (TieredSkill talent : PlayerTalentsData.get(player.m_20194_()).getTalents(player).getSkills()) {
            if (talent.isUnlocked() && talent.getChild() instanceof DamageLuckyHitTalent lucky) {
                multiplier = 1F + lucky.getDamageIncrease();
            }
        }
        return multiplier;
    }

    /** An average hit: attack damage with the expected lucky-hit bonus, the increase, the multiplier and greed. */
    public double hitDamage() {
        return attackDamage * (1 + luckyHitChance * (luckyHitMultiplier - 1)) * (1 + damageIncrease) * damageMultiplier
                * (1 + greedAllDamage);
    }

    public double damagePerSecond() {
        return hitDamage() * attackSpeed;
    }

    public double power() {
        return abilityPower * (1 + greedAllDamage);
    }

    /** Health over the share of damage left after defence; plain health from defence 1 up. */
    public double effectiveHealth() {
        return (defense < 1 ? health / (1 - defense) : health) * (1 + greedToughness);
    }
}
