// Stand-in for Vault Hunters' iskallia.vault.init.ModGearAttributes: the gear attributes the mod reads.
package iskallia.vault.init;

import iskallia.vault.VaultMod;
import iskallia.vault.gear.attribute.VaultGearAttribute;

public final class ModGearAttributes {
    public static final VaultGearAttribute<Float> LUCKY_HIT_CHANCE = of("lucky_hit_chance");
    public static final VaultGearAttribute<Float> DAMAGE_INCREASE = of("damage_increase");
    public static final VaultGearAttribute<Float> ABILITY_POWER = of("ability_power");
    public static final VaultGearAttribute<Float> AREA_OF_EFFECT = of("area_of_effect");
    public static final VaultGearAttribute<Float> ARMOR = of("armor");
    public static final VaultGearAttribute<Float> DAMAGE_ASSASSIN = of("damage_assassin");
    public static final VaultGearAttribute<Float> ATTACK_DAMAGE = of("attack_damage");
    public static final VaultGearAttribute<Float> ATTACK_RANGE = of("attack_range");
    public static final VaultGearAttribute<Float> ATTACK_SPEED = of("attack_speed");
    public static final VaultGearAttribute<Float> BLOCK = of("block");
    public static final VaultGearAttribute<Float> DAMAGE_CHAMPION = of("damage_champion");
    public static final VaultGearAttribute<Float> COOLDOWN_REDUCTION = of("cooldown_reduction");
    public static final VaultGearAttribute<Float> COPIOUSLY = of("copiously");
    public static final VaultGearAttribute<Float> CRITICAL_HIT_TAKEN_REDUCTION = of("critical_hit_taken_reduction");
    public static final VaultGearAttribute<Float> DOUBLE_HIT_CHANCE = of("double_hit_chance");
    public static final VaultGearAttribute<Float> DAMAGE_DUNGEON = of("damage_dungeon");
    public static final VaultGearAttribute<Float> DURABILITY_WEAR_REDUCTION = of("durability_wear_reduction");
    public static final VaultGearAttribute<Float> DAMAGE_DWELLER = of("damage_dweller");
    public static final VaultGearAttribute<Float> EFFECT_DURATION = of("effect_duration");
    public static final VaultGearAttribute<Float> FRUIT_EFFECTIVENESS = of("fruit_effectiveness");
    public static final VaultGearAttribute<Float> HEALING_EFFECTIVENESS = of("healing_effectiveness");
    public static final VaultGearAttribute<Float> HEALTH = of("health");
    public static final VaultGearAttribute<Float> HIT_HEARTS = of("hit_hearts");
    public static final VaultGearAttribute<Float> DAMAGE_HORDE = of("damage_horde");
    public static final VaultGearAttribute<Float> ITEM_QUANTITY = of("item_quantity");
    public static final VaultGearAttribute<Float> ITEM_RARITY = of("item_rarity");
    public static final VaultGearAttribute<Float> KNOCKBACK_RESISTANCE = of("knockback_resistance");
    public static final VaultGearAttribute<Float> MANA_ADDITIVE = of("mana_additive");
    public static final VaultGearAttribute<Float> MANA_REGEN_ADDITIVE_PERCENTILE = of("mana_regen_additive_percentile");
    public static final VaultGearAttribute<Float> MINING_SPEED = of("mining_speed");
    public static final VaultGearAttribute<Float> MINING_SPEED_PERCENT = of("mining_speed_percent");
    public static final VaultGearAttribute<Float> MOVEMENT_SPEED = of("movement_speed");
    public static final VaultGearAttribute<Float> RANGE = of("range");
    public static final VaultGearAttribute<Float> VELOCITY = of("velocity");
    public static final VaultGearAttribute<Float> REACH = of("reach");
    public static final VaultGearAttribute<Float> RESISTANCE = of("resistance");
    public static final VaultGearAttribute<Float> SHOCKING_HIT_CHANCE = of("shocking_hit_chance");
    public static final VaultGearAttribute<Float> SOUL_QUANTITY = of("soul_quantity");
    public static final VaultGearAttribute<Float> ON_HIT_STUN = of("on_hit_stun");
    public static final VaultGearAttribute<Float> SWEEPING_HIT_CHANCE = of("sweeping_hit_chance");
    public static final VaultGearAttribute<Float> DAMAGE_TANK = of("damage_tank");
    public static final VaultGearAttribute<Float> THORNS_DAMAGE_FLAT = of("thorns_damage_flat");
    public static final VaultGearAttribute<Float> TRAP_DISARMING = of("trap_disarming");
    public static final VaultGearAttribute<Float> EFFECT_AVOIDANCE = of("effect_avoidance");
    public static final VaultGearAttribute<Float> GREED_ALL_DAMAGE = of("greed_all_damage");
    public static final VaultGearAttribute<Float> GREED_TOUGHNESS = of("greed_toughness");
    public static final VaultGearAttribute<Integer> ON_HIT_CHAIN = of("on_hit_chain");

    private ModGearAttributes() {}

    private static <T> VaultGearAttribute<T> of(String name) {
        return new VaultGearAttribute<>(VaultMod.id(name));
    }
}
