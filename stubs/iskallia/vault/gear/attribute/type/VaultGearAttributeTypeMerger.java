// Stand-in for Vault Hunters' iskallia.vault.gear.attribute.type.VaultGearAttributeTypeMerger: how
// the values an attribute has from several sources combine.
package iskallia.vault.gear.attribute.type;

import java.util.List;

public interface VaultGearAttributeTypeMerger<T, V> {
    V merge(List<T> values);

    /** The float sum, or null when no source has the attribute. */
    static VaultGearAttributeTypeMerger<Float, Float> floatSum() {
        return values -> values.isEmpty() ? null : (float) values.stream().mapToDouble(Float::doubleValue).sum();
    }

    static VaultGearAttributeTypeMerger<Integer, Integer> intSum() {
        return values -> values.stream().mapToInt(Integer::intValue).sum();
    }
}
