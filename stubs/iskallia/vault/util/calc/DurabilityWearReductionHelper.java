// Stand-in for Vault Hunters' iskallia.vault.util.calc.DurabilityWearReductionHelper: reads the entity's summed gear attribute.
package iskallia.vault.util.calc;

import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.snapshot.AttributeSnapshotHelper;

import net.minecraft.world.entity.LivingEntity;

public final class DurabilityWearReductionHelper {
    private DurabilityWearReductionHelper() {}

    public static float getDurabilityWearReductionUnlimited(LivingEntity entity) {
        return AttributeSnapshotHelper.sumOf(entity, ModGearAttributes.DURABILITY_WEAR_REDUCTION);
    }
}
