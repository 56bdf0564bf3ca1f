// Stand-in for Vault Hunters' iskallia.vault.util.calc.CooldownHelper: reads the entity's summed gear attribute.
package iskallia.vault.util.calc;

import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.snapshot.AttributeSnapshotHelper;

import net.minecraft.world.entity.LivingEntity;

public final class CooldownHelper {
    private CooldownHelper() {}

    public static float getCooldownMultiplierUnlimited(LivingEntity entity) {
        return AttributeSnapshotHelper.sumOf(entity, ModGearAttributes.COOLDOWN_REDUCTION);
    }
}
