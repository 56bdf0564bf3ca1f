// Stand-in for Vault Hunters' iskallia.vault.util.calc.ResistanceHelper: reads the entity's summed
// resistance attribute, whoever the attacker.
package iskallia.vault.util.calc;

import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.snapshot.AttributeSnapshotHelper;

import net.minecraft.world.entity.LivingEntity;

public final class ResistanceHelper {
    private ResistanceHelper() {}

    public static float getResistance(LivingEntity entity, LivingEntity attacker) {
        return AttributeSnapshotHelper.sumOf(entity, ModGearAttributes.RESISTANCE);
    }
}
