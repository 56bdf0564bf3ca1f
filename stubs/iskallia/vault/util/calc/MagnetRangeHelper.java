// Stand-in for Vault Hunters' iskallia.vault.util.calc.MagnetRangeHelper: reads the entity's summed gear attribute.
package iskallia.vault.util.calc;

import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.snapshot.AttributeSnapshotHelper;

import net.minecraft.world.entity.LivingEntity;

public final class MagnetRangeHelper {
    private MagnetRangeHelper() {}

    public static float getRange(LivingEntity entity) {
        return AttributeSnapshotHelper.sumOf(entity, ModGearAttributes.RANGE);
    }
}
