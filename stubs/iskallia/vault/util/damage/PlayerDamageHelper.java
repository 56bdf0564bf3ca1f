// Stand-in for Vault Hunters' iskallia.vault.util.damage.PlayerDamageHelper: each player's damage
// multiplier, 0 until set.
package iskallia.vault.util.damage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public final class PlayerDamageHelper {
    private static final Map<UUID, Float> MULTIPLIER = new HashMap<>();

    private PlayerDamageHelper() {}

    public static void setDamageMultiplier(UUID player, float multiplier) {
        MULTIPLIER.put(player, multiplier);
    }

    public static float getDamageMultiplier(Player player, boolean attacking, boolean ignoreCooldown) {
        return MULTIPLIER.getOrDefault(player.m_142081_(), 0F);
    }
}
