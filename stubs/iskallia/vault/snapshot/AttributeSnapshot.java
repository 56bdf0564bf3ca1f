// Stand-in for Vault Hunters' iskallia.vault.snapshot.AttributeSnapshot: a player's gear attribute
// values, several sources to an attribute, and effect avoidances.
package iskallia.vault.snapshot;

import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.type.VaultGearAttributeTypeMerger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;

public class AttributeSnapshot {
    private final Map<VaultGearAttribute<?>, List<Object>> values = new LinkedHashMap<>();
    private final Map<MobEffect, Float> avoidances = new LinkedHashMap<>();

    /** Adds one source's value of the attribute. */
    public <T> void add(VaultGearAttribute<T> attribute, T value) {
        values.computeIfAbsent(attribute, key -> new ArrayList<>()).add(value);
    }

    @SuppressWarnings("unchecked")
    public <T, V> V getAttributeValue(VaultGearAttribute<T> attribute, VaultGearAttributeTypeMerger<T, V> merger) {
        return merger.merge((List<T>) (List<?>) values.getOrDefault(attribute, List.of()));
    }

    public Map<VaultGearAttribute<?>, List<Object>> getValues() {
        return values;
    }

    public Map<MobEffect, Float> getAvoidances() {
        return avoidances;
    }
}
