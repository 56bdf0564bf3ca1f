// Stand-in for Vault Hunters' iskallia.vault.util.calc.CopiousHelper: reads the entity's summed gear attribute.
package iskallia.vault.util.calc;

import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.snapshot.AttributeSnapshotHelper;

import net.minecraft.world.entity.LivingEntity;

public final class CopiousHelper {
    private CopiousHelper() {}

    public static float getCopiousChance(LivingEntity entity) {
        return AttributeSnapshotHelper.sumOf(entity, ModGearAttributes.COPIOUSLY);
    }
}
