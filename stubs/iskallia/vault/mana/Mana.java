// Stand-in for Vault Hunters' iskallia.vault.mana.Mana: reads the entity's summed gear attribute.
package iskallia.vault.mana;

import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.snapshot.AttributeSnapshotHelper;

import net.minecraft.world.entity.LivingEntity;

public final class Mana {
    private Mana() {}

    public static float getMax(LivingEntity entity) {
        return AttributeSnapshotHelper.sumOf(entity, ModGearAttributes.MANA_ADDITIVE);
    }

    public static float getRegenPerSecond(LivingEntity entity) {
        return AttributeSnapshotHelper.sumOf(entity, ModGearAttributes.MANA_REGEN_ADDITIVE_PERCENTILE);
    }
}
