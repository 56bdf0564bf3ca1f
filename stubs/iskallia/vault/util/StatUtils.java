// Stand-in for Vault Hunters' iskallia.vault.util.StatUtils: each player's defence (the fraction of
// damage blocked), 0 until set.
package iskallia.vault.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;

public final class StatUtils {
    private static final Map<UUID, Float> DEFENCE = new HashMap<>();

    private StatUtils() {}

    public static void setDefence(UUID player, float defence) {
        DEFENCE.put(player, defence);
    }

    public static float getDefence(LivingEntity entity) {
        return DEFENCE.getOrDefault(entity.m_142081_(), 0F);
    }
}
