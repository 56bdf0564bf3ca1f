// Stand-in for Curios' top.theillusivec4.curios.api.type.util.IIconHelper: slot icons by slot
// identifier, and Curios' generic icon, in the vanilla namespace, for any other.
package top.theillusivec4.curios.api.type.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IIconHelper {
    private final Map<String, ResourceLocation> icons = new HashMap<>();

    public ResourceLocation getIcon(String identifier) {
        return icons.getOrDefault(identifier, new ResourceLocation("item/empty_curio_slot"));
    }
}
