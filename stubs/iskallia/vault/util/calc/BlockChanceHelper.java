// Stand-in for Vault Hunters' iskallia.vault.util.calc.BlockChanceHelper: reads the entity's summed gear attribute.
package iskallia.vault.util.calc;

import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.snapshot.AttributeSnapshotHelper;

import net.minecraft.world.entity.LivingEntity;

public final class BlockChanceHelper {
    private BlockChanceHelper() {}

    public static float getBlockChanceUnlimited(LivingEntity entity) {
        return AttributeSnapshotHelper.sumOf(entity, ModGearAttributes.BLOCK);
    }
}
