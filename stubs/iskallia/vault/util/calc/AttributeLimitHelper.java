// Stand-in for Vault Hunters' iskallia.vault.util.calc.AttributeLimitHelper: the limit set for each
// player on each capped attribute; a limit nobody set reads 0.
package iskallia.vault.util.calc;

import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.init.ModGearAttributes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;

public final class AttributeLimitHelper {
    private static final Map<UUID, Map<VaultGearAttribute<?>, Float>> LIMITS = new HashMap<>();

    private AttributeLimitHelper() {}

    public static void setLimit(UUID player, VaultGearAttribute<?> attribute, float limit) {
        LIMITS.computeIfAbsent(player, uuid -> new HashMap<>()).put(attribute, limit);
    }

    /** The limit set on the attribute for the entity, or null when none is. */
    public static Float getLimit(LivingEntity entity, VaultGearAttribute<?> attribute) {
        return LIMITS.getOrDefault(entity.m_142081_(), Map.of()).get(attribute);
    }

    private static float limit(LivingEntity entity, VaultGearAttribute<?> attribute) {
        Float limit = getLimit(entity, attribute);
        return limit == null ? 0F : limit;
    }

    public static float getAreaOfEffectLimit(LivingEntity entity) {
        return limit(entity, ModGearAttributes.AREA_OF_EFFECT);
    }

    public static float getBlockChanceLimit(LivingEntity entity) {
        return limit(entity, ModGearAttributes.BLOCK);
    }

    public static float getCooldownReductionLimit(LivingEntity entity) {
        return limit(entity, ModGearAttributes.COOLDOWN_REDUCTION);
    }

    public static float getDurabilityWearReductionLimit(LivingEntity entity) {
        return limit(entity, ModGearAttributes.DURABILITY_WEAR_REDUCTION);
    }

    public static float getLuckyHitChanceLimit(LivingEntity entity) {
        return limit(entity, ModGearAttributes.LUCKY_HIT_CHANCE);
    }

    public static float getResistanceLimit(LivingEntity entity) {
        return limit(entity, ModGearAttributes.RESISTANCE);
    }
}
