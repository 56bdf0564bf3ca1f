// Stand-in for Vault Hunters' player stat description config: hover texts by prominent stat key,
// vault stat key and gear attribute id; null where none is configured.
package iskallia.vault.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class MenuPlayerStatDescriptionConfig {
    public final Map<String, String> prominent = new HashMap<>();
    public final Map<String, String> vault = new HashMap<>();
    public final Map<ResourceLocation, String> gearAttributes = new HashMap<>();

    public String getProminentStatDescriptionFor(String key) {
        return prominent.get(key);
    }

    public String getVaultStatDescriptionFor(String key) {
        return vault.get(key);
    }

    public String getModGearAttributeDescriptionFor(ResourceLocation attribute) {
        return gearAttributes.get(attribute);
    }
}
