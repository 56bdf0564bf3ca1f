// Stand-in for Vault Hunters' iskallia.vault.snapshot.AttributeSnapshotHelper: each player's
// attribute snapshot, by uuid.
package iskallia.vault.snapshot;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.type.VaultGearAttributeTypeMerger;

import net.minecraft.world.entity.LivingEntity;

public final class AttributeSnapshotHelper {
    private static final AttributeSnapshotHelper INSTANCE = new AttributeSnapshotHelper();

    private final Map<UUID, AttributeSnapshot> snapshots = new HashMap<>();

    private AttributeSnapshotHelper() {}

    public static AttributeSnapshotHelper getInstance() {
        return INSTANCE;
    }

    public AttributeSnapshot getSnapshot(LivingEntity entity) {
        return snapshots.computeIfAbsent(entity.m_142081_(), uuid -> new AttributeSnapshot());
    }

    /** The summed value of a float attribute in the entity's snapshot, 0 when absent. */
    public static float sumOf(LivingEntity entity, VaultGearAttribute<Float> attribute) {
        Float value = INSTANCE.getSnapshot(entity).getAttributeValue(attribute, VaultGearAttributeTypeMerger.floatSum());
        return value == null ? 0F : value;
    }
}
