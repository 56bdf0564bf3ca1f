// Stand-in for Curios' top.theillusivec4.curios.api.type.capability.ICuriosItemHandler: an
// entity's curio slots by identifier, in the order they were added.
package top.theillusivec4.curios.api.type.capability;

import java.util.LinkedHashMap;
import java.util.Map;

import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public class ICuriosItemHandler {
    private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();

    public Map<String, ICurioStacksHandler> getCurios() {
        return curios;
    }
}
