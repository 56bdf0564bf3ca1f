// Stand-in for Vault Hunters' iskallia.vault.util.calc.LuckyHitHelper: reads the entity's summed gear attribute.
package iskallia.vault.util.calc;

import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.snapshot.AttributeSnapshotHelper;

import net.minecraft.world.entity.LivingEntity;

public final class LuckyHitHelper {
    private LuckyHitHelper() {}

    public static float getLuckyHitChanceUnlimited(LivingEntity entity) {
        return AttributeSnapshotHelper.sumOf(entity, ModGearAttributes.LUCKY_HIT_CHANCE);
    }
}
