// Stand-in for Vault Hunters' iskallia.vault.util.calc.AreaOfEffectHelper: reads the entity's summed gear attribute.
package iskallia.vault.util.calc;

import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.snapshot.AttributeSnapshotHelper;

import net.minecraft.world.entity.LivingEntity;

public final class AreaOfEffectHelper {
    private AreaOfEffectHelper() {}

    public static float getAreaOfEffectUnlimited(LivingEntity entity) {
        return AttributeSnapshotHelper.sumOf(entity, ModGearAttributes.AREA_OF_EFFECT);
    }
}
