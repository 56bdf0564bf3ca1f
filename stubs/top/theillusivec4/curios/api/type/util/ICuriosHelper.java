// Stand-in for Curios' top.theillusivec4.curios.api.type.util.ICuriosHelper: each entity's curio
// inventory, by uuid, empty until slots are added.
package top.theillusivec4.curios.api.type.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class ICuriosHelper {
    private final Map<UUID, ICuriosItemHandler> handlers = new HashMap<>();

    public LazyOptional<ICuriosItemHandler> getCuriosHandler(LivingEntity entity) {
        ICuriosItemHandler handler = handlers.computeIfAbsent(entity.m_142081_(), uuid -> new ICuriosItemHandler());
        return LazyOptional.of(() -> handler);
    }
}
