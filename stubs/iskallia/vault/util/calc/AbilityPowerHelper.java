// Stand-in for Vault Hunters' iskallia.vault.util.calc.AbilityPowerHelper: reads the entity's summed gear attribute.
package iskallia.vault.util.calc;

import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.snapshot.AttributeSnapshotHelper;

import net.minecraft.world.entity.LivingEntity;

public final class AbilityPowerHelper {
    private AbilityPowerHelper() {}

    public static float getAbilityPower(LivingEntity entity) {
        return AttributeSnapshotHelper.sumOf(entity, ModGearAttributes.ABILITY_POWER);
    }
}
