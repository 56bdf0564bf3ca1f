// Stand-in for Vault Hunters' iskallia.vault.util.calc.SoulChanceHelper: reads the entity's summed gear attribute.
package iskallia.vault.util.calc;

import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.snapshot.AttributeSnapshotHelper;

import net.minecraft.world.entity.LivingEntity;

public final class SoulChanceHelper {
    private SoulChanceHelper() {}

    public static float getSoulChance(LivingEntity entity) {
        return AttributeSnapshotHelper.sumOf(entity, ModGearAttributes.SOUL_QUANTITY);
    }
}
