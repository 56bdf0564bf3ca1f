// Stand-in for Curios' top.theillusivec4.curios.api.type.util.IIconHelper. No slot type registers an
// icon of its own in the stand-in host, so every slot reports Curios' generic icon, which Curios
// names in the vanilla namespace.
package top.theillusivec4.curios.api.type.util;

import net.minecraft.resources.ResourceLocation;

public class IIconHelper {
    public ResourceLocation getIcon(String identifier) {
        return new ResourceLocation("item/empty_curio_slot");
    }
}
