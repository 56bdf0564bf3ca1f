// Stand-in for Vault Hunters' iskallia.vault.gear.attribute.VaultGearAttributeRegistry.
package iskallia.vault.gear.attribute;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class VaultGearAttributeRegistry {
    private static final Map<ResourceLocation, VaultGearAttribute<?>> ATTRIBUTES = new HashMap<>();

    private VaultGearAttributeRegistry() {}

    static void register(VaultGearAttribute<?> attribute) {
        ATTRIBUTES.put(attribute.getRegistryName(), attribute);
    }

    public static VaultGearAttribute<?> getAttribute(ResourceLocation id) {
        return ATTRIBUTES.get(id);
    }
}
