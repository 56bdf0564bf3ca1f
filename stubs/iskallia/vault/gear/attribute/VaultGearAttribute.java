// Stand-in for Vault Hunters' iskallia.vault.gear.attribute.VaultGearAttribute: a gear attribute by
// id, registered as it is made. Its reader's colour is not configured in the stand-in (0).
package iskallia.vault.gear.attribute;

import net.minecraft.resources.ResourceLocation;

public class VaultGearAttribute<T> {
    private final ResourceLocation registryName;
    private final Reader reader = new Reader();

    public VaultGearAttribute(ResourceLocation registryName) {
        this.registryName = registryName;
        VaultGearAttributeRegistry.register(this);
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public Reader getReader() {
        return reader;
    }

    public static class Reader {
        public int getRgbColor() {
            return 0;
        }
    }
}
