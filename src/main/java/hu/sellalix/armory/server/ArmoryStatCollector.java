/*
 * Reads a live ServerPlayer's stats through the vault mod's helpers and config, and packs them
 * into an ArmoryStatSnapshot made of three row lists, a god-reputation map and level progress.
 * capture fills a fresh empty snapshot by running the prominent, detailed, level and UUID-based
 * collectors in that order, then adds modern stats when VaultBuild.MODERN_STATS is set.
 * collectByUuid needs only a UUID, so it can refresh reputations and totals when the player is not
 * online. Every row goes through the same small builders, which format numbers with TWO_DECIMALS
 * and attach a colour, a key and description lines. restoreDescriptions later uses those keys to
 * refill descriptions that are empty.
 */
package hu.sellalix.armory.server;

import hu.sellalix.armory.compat.VaultBuild;
import hu.sellalix.armory.data.ArmoryStatRow;
import hu.sellalix.armory.data.ArmoryStatSnapshot;

import iskallia.vault.core.vault.influence.VaultGod;
import iskallia.vault.core.vault.stat.StatTotals;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.type.VaultGearAttributeTypeMerger;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.mana.Mana;
import iskallia.vault.skill.PlayerVaultStats;
import iskallia.vault.skill.base.TieredSkill;
import iskallia.vault.skill.talent.type.PuristTalent;
import iskallia.vault.skill.talent.type.luckyhit.DamageLuckyHitTalent;
import iskallia.vault.skill.tree.TalentTree;
import iskallia.vault.snapshot.AttributeSnapshot;
import iskallia.vault.snapshot.AttributeSnapshotHelper;
import iskallia.vault.util.StatUtils;
import iskallia.vault.util.calc.AbilityPowerHelper;
import iskallia.vault.util.calc.AreaOfEffectHelper;
import iskallia.vault.util.calc.AttributeLimitHelper;
import iskallia.vault.util.calc.BlockChanceHelper;
import iskallia.vault.util.calc.CooldownHelper;
import iskallia.vault.util.calc.CopiousHelper;
import iskallia.vault.util.calc.DurabilityWearReductionHelper;
import iskallia.vault.util.calc.LuckyHitHelper;
import iskallia.vault.util.calc.MagnetRangeHelper;
import iskallia.vault.util.calc.ResistanceHelper;
import iskallia.vault.util.calc.SoulChanceHelper;
import iskallia.vault.util.damage.PlayerDamageHelper;
import iskallia.vault.world.data.PlayerGreedTreeData;
import iskallia.vault.world.data.PlayerReputationData;
import iskallia.vault.world.data.PlayerTalentsData;
import iskallia.vault.world.data.PlayerVaultStatsData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Reads a player's live character stats through the mod's own helpers and
 * turns them into the panels shown on the page: the prominent strip, the
 * detailed attribute list, god reputations and lifetime vault totals.
 */
public final class ArmoryStatCollector {

    /**
     * The pattern "#.##" keeps at most two fraction digits and drops trailing zeros, so 12.0
     * formats as "12" and 3.14159 as "3.14".
     */
    private static final DecimalFormat TWO_DECIMALS = new DecimalFormat("#.##");

    /** Splits a description into its non-blank lines. */
    private static List<String> lines(final String description) {
        // Null or blank input gives an immutable empty list, not a list holding one empty line.
        if (description == null || description.isBlank()) return List.of();
        List<String> out = new ArrayList<>();
        // Split on newline characters.
        for (String line : description.split("\\n")) {
            // Blank lines are dropped, so "a\n\nb" becomes ["a", "b"].
            if (!line.isBlank()) out.add(line);
        }
        return out;
    }

    /** Re-derives descriptions from the current mod config, for rows that have none. */
    public static void restoreDescriptions(final ArmoryStatSnapshot snapshot) {
        // replaceAll swaps each row in place, so all three lists must be mutable. The god
        // reputation map and the level hold no rows and are left as they are.
        snapshot.prominent().replaceAll(ArmoryStatCollector::withDescription);
        snapshot.detailed().replaceAll(ArmoryStatCollector::withDescription);
        snapshot.vaultTotals().replaceAll(ArmoryStatCollector::withDescription);
    }

    private static ArmoryStatRow withDescription(final ArmoryStatRow row) {
        // A row that already has description text keeps it, and a row with an empty key has
        // nothing to look up, so both are returned unchanged.
        if (!row.description().isEmpty() || row.descriptionKey().isEmpty()) return row;
        String key = row.descriptionKey();
        String text = null;
        try {
            // The prefix picks the config lookup. For example, "prominent:health" asks for the
            // prominent description of "health", and "vault:experience" asks for the vault
            // description of "experience".
            if (key.startsWith(PROMINENT_PREFIX)) {
                text = ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS
                        .getProminentStatDescriptionFor(key.substring(PROMINENT_PREFIX.length()));
            } else if (key.startsWith(VAULT_PREFIX)) {
                text = ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS
                        .getVaultStatDescriptionFor(key.substring(VAULT_PREFIX.length()));
            } else {
                // Everything else is keyed by a gear attribute registry id.
                text = ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS
                        .getModGearAttributeDescriptionFor(new ResourceLocation(key));
            }
        } catch (Exception ignored) {
        }
        // Any lookup failure leaves text null, including a key that is not a valid
        // ResourceLocation. lines then turns null into an empty list.
        return row.withDescription(lines(text));
    }

    private ArmoryStatCollector() {}

    /** Builds a fresh snapshot for one online player. */
    public static ArmoryStatSnapshot capture(final ServerPlayer player) {
        // The collectors append to this empty snapshot in a fixed order, which sets the order of
        // rows in each list.
        ArmoryStatSnapshot snapshot = ArmoryStatSnapshot.empty();
        // This attribute snapshot is fetched once and shared by every percentOf, roundOf and
        // intSum row in collectDetailed.
        AttributeSnapshot attrs = AttributeSnapshotHelper.getInstance().getSnapshot(player);

        collectProminent(player, snapshot);
        collectDetailed(player, attrs, snapshot);
        collectLevel(player, snapshot);
        // This needs only the UUID, and the same method serves snapshots built without a live
        // player.
        collectByUuid(player.m_142081_(), snapshot);
        // Modern stats are attached only when VaultBuild.MODERN_STATS is true; otherwise the
        // snapshot carries none.
        if (VaultBuild.MODERN_STATS) snapshot.setModern(ArmoryModernStatCollector.capture(player));
        return snapshot;
    }

    /**
     * Fills the parts of the snapshot that need no live player: god reputations
     * and the lifetime vault totals.
     */
    public static void collectByUuid(final UUID uuid, final ArmoryStatSnapshot snapshot) {
        // God reputations come from persistent data, so they exist for offline
        // players too. Refreshed in place.
        snapshot.godReputation().clear();
        // There is one entry per VaultGod, keyed by the god's name; put overwrites, so a repeated
        // name keeps only the last reputation.
        for (VaultGod god : VaultGod.values()) {
            snapshot.godReputation().put(god.getName(), PlayerReputationData.getReputation(uuid, god));
        }

        // Lifetime vault totals.
        StatTotals totals = StatTotals.of(uuid);
        // The list is cleared before it is refilled, so a repeated call on the same snapshot
        // replaces the rows instead of duplicating them. The rows appear in the order written
        // below.
        snapshot.vaultTotals().clear();
        vault(snapshot, "Total Vaults", totals.getTotalVaults(), "vaults_total");
        vault(snapshot, "Completed", totals.getCompleted(), "vaults_completed");
        vault(snapshot, "Survived", totals.getBailed(), "vaults_bailed");
        vault(snapshot, "Failed", totals.getFailed(), "vaults_failed");
        vault(snapshot, "Experience", totals.getExperience(), "experience");
        // The damage maps are summed over all entries and then formatted to two decimals. The
        // count maps below go through sumInt and print as whole numbers.
        vault(snapshot, "Damage Dealt", round(sumFloat(totals.getDamageDealt())), "damage_dealt");
        vault(snapshot, "Damage Taken", round(sumFloat(totals.getDamageReceived())), "damage_taken");
        vault(snapshot, "Mobs Unalived", sumInt(totals.getEntitiesKilled()), "mobs_unalived");
        vault(snapshot, "Blocks Mined", sumInt(totals.getMinedBlocks()), "blocks_mined");
        vault(snapshot, "Trapped Chests", sumInt(totals.getTrappedChests()), "trapped_chests");
        vault(snapshot, "Chests Looted", sumInt(totals.getLootedChests()), "chests_looted");
        vault(snapshot, "Treasure Rooms Opened", totals.getTreasureRoomsOpened(), "treasure_rooms_opened");
        vault(snapshot, "Crystals Crafted", totals.getCrystalsCrafted(), "crystals_crafted");
    }

    // ====================================================================
    // The top strip
    // ====================================================================

    private static void collectProminent(final ServerPlayer player, final ArmoryStatSnapshot snapshot) {
        // Effective HP divides health by the share of damage that gets through. For example, 40
        // health with 0.5 defense gives 40 / 0.5 = 80. At a defense of 1 or more the division is
        // skipped and plain max health is used.
        float maxHealth = maxHealth(player);
        double defense = StatUtils.getDefence(player);
        double reductionLeft = 1.0 - defense;
        // The int cast truncates, so 40 / 0.3 = 133.33 shows as 133.
        int effectiveHealth = reductionLeft <= 0 ? (int) maxHealth : (int) (maxHealth / reductionLeft);

        // The damage value is an estimate built by averageDps from gear, talents and the damage
        // multiplier, not a measured figure.
        prominent(snapshot, "Damage", round(averageDps(player)), "damage_per_second");
        prominent(snapshot, "Health", round(maxHealth), "health");
        prominent(snapshot, "Defense", percent(defense), "defense");
        prominent(snapshot, "Eff. HP", String.valueOf(effectiveHealth), "effective_hp");
        prominent(snapshot, "Mana", String.valueOf(Mth.m_14143_(Mana.getMax(player))), "mana");
        prominent(snapshot, "Greed Tier",
                String.valueOf(PlayerGreedTreeData.get(player.m_183503_())
                        .getGreedTier(player.m_142081_())), "greed_level");
    }

    private static float maxHealth(final ServerPlayer player) {
        // A missing max-health attribute instance yields 0 instead of an exception. Both the top
        // strip and the Health detail row read this value.
        AttributeInstance inst = player.m_21051_(Attributes.f_22276_);
        return inst == null ? 0f : (float) inst.m_22135_();
    }

    // ====================================================================
    // Damage per second.
    //
    // Estimated as attack damage times attack speed, with the expected
    // lucky-hit bonus, damage increase (including Purist talents) and the
    // player's damage multiplier applied.
    // ====================================================================

    private static double averageDps(final ServerPlayer player) {
        // This fetches its own attribute snapshot instead of reusing the one built in capture.
        AttributeSnapshot attrs = AttributeSnapshotHelper.getInstance().getSnapshot(player);
        List<TieredSkill> talents = learnedTalents(player);

        double attackspeed = player.m_21133_(Attributes.f_22283_);
        double attackdamage = player.m_21133_(Attributes.f_22281_);
        float luckyHitChance = rawOf(attrs, ModGearAttributes.LUCKY_HIT_CHANCE);
        // Lucky hit is folded in as an expected value: with chance c and multiplier m, damage
        // scales by 1 - c + m·c. For example, c = 0.2 and the default m = 1.1 give 0.8 + 0.22 =
        // 1.02. A zero chance skips the talent scan.
        if (luckyHitChance != 0.0f) {
            float luckyHitMultiplier = 1.1f;
            for (TieredSkill talent : talents) {
                // If several DamageLuckyHitTalent nodes are unlocked, the last one iterated sets
                // the multiplier. It replaces the 1.1 default rather than adding to it.
                if (talent.getChild() instanceof DamageLuckyHitTalent dlh) {
                    luckyHitMultiplier = 1.0f + dlh.getDamageIncrease();
                }
            }
            attackdamage *= 1.0 - luckyHitChance + luckyHitMultiplier * luckyHitChance;
        }
        float increase = rawOf(attrs, ModGearAttributes.DAMAGE_INCREASE);
        for (TieredSkill talent : talents) {
            if (talent.getChild() instanceof PuristTalent puristTalent) {
                // Each Purist talent adds its damage increase times its count for this player. For
                // example, 0.1 from gear plus 0.05 × 3 gives 0.25, so damage is multiplied by
                // 1.25.
                increase += puristTalent.getDamageIncrease() * puristTalent.getCount(player);
            }
        }
        attackdamage *= 1.0f + increase;
        attackdamage *= PlayerDamageHelper.getDamageMultiplier(player, true, false);
        // The result is damage per hit times attack speed; for example, 10 damage at 1.6 attack
        // speed gives 16.
        return attackdamage * attackspeed;
    }

    /**
     * The unlocked tiered nodes of the player's talent tree. Empty when the
     * tree cannot be read.
     */
    private static List<TieredSkill> learnedTalents(final ServerPlayer player) {
        List<TieredSkill> out = new ArrayList<>();
        try {
            // Any exception while reading the tree gives an empty list, so averageDps then leaves
            // out talent bonuses instead of failing the whole capture.
            TalentTree tree = PlayerTalentsData.get(player.m_183503_()).getTalents(player);
            tree.iterate(TieredSkill.class, talent -> {
                if (talent.isUnlocked()) out.add(talent);
            });
        } catch (Exception ignored) {
        }
        return out;
    }

    // ====================================================================
    // The detailed stats
    // ====================================================================

    private static void collectDetailed(final ServerPlayer player, final AttributeSnapshot attrs,
                                        final ArmoryStatSnapshot snapshot) {
        // Alphabetical order.
        plain(snapshot, "Ability Power", round(AbilityPowerHelper.getAbilityPower(player)), ModGearAttributes.ABILITY_POWER);
        // capped receives the uncapped value and the player's limit separately, so the row can
        // show both when the limit is exceeded.
        capped(snapshot, "Area of Effect", AreaOfEffectHelper.getAreaOfEffectUnlimited(player),
                AttributeLimitHelper.getAreaOfEffectLimit(player), ModGearAttributes.AREA_OF_EFFECT);
        plain(snapshot, "Armor", round(player.m_21133_(Attributes.f_22284_)), ModGearAttributes.ARMOR);
        percentOf(snapshot, "Assassin Damage", attrs, ModGearAttributes.DAMAGE_ASSASSIN);
        plain(snapshot, "Attack Damage", round(player.m_21133_(Attributes.f_22281_)), ModGearAttributes.ATTACK_DAMAGE);
        plain(snapshot, "Attack Range", round(player.getAttackRange()), ModGearAttributes.ATTACK_RANGE);
        // Report only the part above the base attack speed of 4.
        plain(snapshot, "Attack Speed", round(player.m_21133_(Attributes.f_22283_) - 4.0), ModGearAttributes.ATTACK_SPEED);
        capped(snapshot, "Block Chance", BlockChanceHelper.getBlockChanceUnlimited(player),
                AttributeLimitHelper.getBlockChanceLimit(player), ModGearAttributes.BLOCK);
        // Chaining Attack is merged with intSum and printed as a whole number, without
        // TWO_DECIMALS.
        plain(snapshot, "Chaining Attack",
                String.valueOf(attrs.getAttributeValue(ModGearAttributes.ON_HIT_CHAIN, VaultGearAttributeTypeMerger.intSum())),
                ModGearAttributes.ON_HIT_CHAIN);
        percentOf(snapshot, "Champion Damage", attrs, ModGearAttributes.DAMAGE_CHAMPION);
        capped(snapshot, "Cooldown Reduction", CooldownHelper.getCooldownMultiplierUnlimited(player),
                AttributeLimitHelper.getCooldownReductionLimit(player), ModGearAttributes.COOLDOWN_REDUCTION);
        // Copiously, Mana Regen and Soul Quantity take fractions from helpers and format them with
        // percent, so 0.05 becomes "5%".
        plain(snapshot, "Copiously", percent(CopiousHelper.getCopiousChance(player)), ModGearAttributes.COPIOUSLY);
        percentOf(snapshot, "Crit Hit Resistance", attrs, ModGearAttributes.CRITICAL_HIT_TAKEN_REDUCTION);
        percentOf(snapshot, "Damage Increase", attrs, ModGearAttributes.DAMAGE_INCREASE);
        percentOf(snapshot, "Double Damage Chance", attrs, ModGearAttributes.DOUBLE_HIT_CHANCE);
        percentOf(snapshot, "Dungeon Damage", attrs, ModGearAttributes.DAMAGE_DUNGEON);
        capped(snapshot, "Durability Damage Reduction",
                DurabilityWearReductionHelper.getDurabilityWearReductionUnlimited(player),
                AttributeLimitHelper.getDurabilityWearReductionLimit(player), ModGearAttributes.DURABILITY_WEAR_REDUCTION);
        percentOf(snapshot, "Dweller Damage", attrs, ModGearAttributes.DAMAGE_DWELLER);
        percentOf(snapshot, "Effect Duration", attrs, ModGearAttributes.EFFECT_DURATION);
        percentOf(snapshot, "Fruit Efficiency", attrs, ModGearAttributes.FRUIT_EFFECTIVENESS);
        percentOf(snapshot, "Healing Efficiency", attrs, ModGearAttributes.HEALING_EFFECTIVENESS);
        plain(snapshot, "Health", round(maxHealth(player)), ModGearAttributes.HEALTH);
        percentOf(snapshot, "Heart Frag Chance", attrs, ModGearAttributes.HIT_HEARTS);
        percentOf(snapshot, "Horde Damage", attrs, ModGearAttributes.DAMAGE_HORDE);
        percentOf(snapshot, "Item Quantity", attrs, ModGearAttributes.ITEM_QUANTITY);
        percentOf(snapshot, "Item Rarity", attrs, ModGearAttributes.ITEM_RARITY);
        // The full knockback resistance attribute value, shown as a percentage.
        plain(snapshot, "Knockback Resist", percent((float) player.m_21133_(Attributes.f_22278_)), ModGearAttributes.KNOCKBACK_RESISTANCE);
        capped(snapshot, "Lucky Hit Chance", LuckyHitHelper.getLuckyHitChanceUnlimited(player),
                AttributeLimitHelper.getLuckyHitChanceLimit(player), ModGearAttributes.LUCKY_HIT_CHANCE);
        plain(snapshot, "Mana", String.valueOf(Mth.m_14143_(Mana.getMax(player))), ModGearAttributes.MANA_ADDITIVE);
        plain(snapshot, "Mana Regen", percent(Mana.getRegenPerSecond(player)), ModGearAttributes.MANA_REGEN_ADDITIVE_PERCENTILE);
        // Mining Speed shows the flat sum with up to two decimals, and the Mining Speed Percentage
        // row below shows the percent attribute separately.
        roundOf(snapshot, "Mining Speed", attrs, ModGearAttributes.MINING_SPEED);
        percentOf(snapshot, "Mining Speed Percentage", attrs, ModGearAttributes.MINING_SPEED_PERCENT);
        percentOf(snapshot, "Movement Speed", attrs, ModGearAttributes.MOVEMENT_SPEED);
        plain(snapshot, "Pickup Range", round(MagnetRangeHelper.getRange(player)), ModGearAttributes.RANGE);
        roundOf(snapshot, "Pull Speed", attrs, ModGearAttributes.VELOCITY);
        plain(snapshot, "Reach", round(player.getReachDistance()), ModGearAttributes.REACH);
        // ResistanceHelper.getResistance is called with null as its second argument, and the
        // result is clamped by the resistance limit like the other capped rows.
        capped(snapshot, "Resistance", ResistanceHelper.getResistance(player, null),
                AttributeLimitHelper.getResistanceLimit(player), ModGearAttributes.RESISTANCE);
        percentOf(snapshot, "Shocking Hit Chance", attrs, ModGearAttributes.SHOCKING_HIT_CHANCE);
        plain(snapshot, "Soul Quantity", percent(SoulChanceHelper.getSoulChance(player)), ModGearAttributes.SOUL_QUANTITY);
        percentOf(snapshot, "Stun Attack Chance", attrs, ModGearAttributes.ON_HIT_STUN);
        percentOf(snapshot, "Sweeping Hit Chance", attrs, ModGearAttributes.SWEEPING_HIT_CHANCE);
        percentOf(snapshot, "Tank Damage", attrs, ModGearAttributes.DAMAGE_TANK);
        roundOf(snapshot, "Thorns Damage", attrs, ModGearAttributes.THORNS_DAMAGE_FLAT);
        percentOf(snapshot, "Trap Disarm Chance", attrs, ModGearAttributes.TRAP_DISARMING);
    }

    /** Vault level and experience progress. */
    private static void collectLevel(final ServerPlayer player, final ArmoryStatSnapshot snapshot) {
        // The vault stats come from data held by the player's level. setLevel stores the level,
        // the current exp and the exp needed for the next level together.
        PlayerVaultStats vaultStats = PlayerVaultStatsData.get(player.m_183503_()).getVaultStats(player);
        snapshot.setLevel(vaultStats.getVaultLevel(), vaultStats.getExp(), vaultStats.getExpNeededToNextLevel());
    }

    // ====================================================================
    // Row builders — each carries the attribute colour and the hover
    // description, both read from the mod at capture time.
    // ====================================================================

    /** A stat the page only displays, not derives from cap logic. */
    private static void plain(final ArmoryStatSnapshot snapshot, final String label,
                              final String value, final VaultGearAttribute<?> attribute) {
        // The key is the attribute's registry id with no prefix, which matches the fallback branch
        // of withDescription. A null attribute gives an empty key, which restoreDescriptions
        // skips.
        String key = attribute == null ? "" : attribute.getRegistryName().toString();
        // Plain rows leave the last two fields empty; only capped puts values in a row afterwards,
        // through withCap.
        snapshot.detailed().add(new ArmoryStatRow(label, value, colourOf(attribute),
                key, lines(describe(attribute)), "", ""));
    }

    /** The attribute reader's colour as an opaque {@code 0xAARRGGBB}. */
    private static int colourOf(final VaultGearAttribute<?> attribute) {
        if (attribute == null) return 0xFF000000;
        try {
            // The OR forces full alpha and the mask keeps only the colour channels, so a reader
            // colour of 0x123456 becomes 0xFF123456. A null attribute or a failing reader gives
            // opaque black.
            return 0xFF000000 | (0x00FFFFFF & attribute.getReader().getRgbColor());
        } catch (Exception ignored) {
            return 0xFF000000;
        }
    }

    /** A stat whose raw merged float is shown as a percentage. */
    private static void percentOf(final ArmoryStatSnapshot snapshot, final String label,
                                  final AttributeSnapshot attrs, final VaultGearAttribute<Float> attribute) {
        plain(snapshot, label, percent(rawOf(attrs, attribute)), attribute);
    }

    /** A stat shown as a number with up to two decimals (flats like mining speed, velocity, thorns). */
    private static void roundOf(final ArmoryStatSnapshot snapshot, final String label,
                                final AttributeSnapshot attrs, final VaultGearAttribute<Float> attribute) {
        plain(snapshot, label, round(rawOf(attrs, attribute)), attribute);
    }

    /**
     * A percent stat clamped to its limit. When the uncapped value exceeds the
     * limit, both the uncapped value and the limit are attached to the row.
     */
    private static void capped(final ArmoryStatSnapshot snapshot, final String label,
                               final float raw, final float cap,
                               final VaultGearAttribute<Float> attribute) {
        // The shown value is the smaller of the two. For example, raw 0.9 with cap 0.6 shows "60%"
        // and attaches "90%" and "60%" through withCap.
        float shown = cap < raw ? cap : raw;
        String key = attribute == null ? "" : attribute.getRegistryName().toString();
        ArmoryStatRow row = new ArmoryStatRow(label, percent(shown),
                colourOf(attribute), key, lines(describe(attribute)), "", "");
        // A raw value equal to or below the cap attaches nothing, so only a value that actually
        // exceeds the limit carries both numbers.
        if (cap < raw) row = row.withCap(percent(raw), percent(cap));
        snapshot.detailed().add(row);
    }

    // Prominent and vault rows carry a prefixed description key, so
    // restoreDescriptions can look the description up again later.
    private static final String PROMINENT_PREFIX = "prominent:";
    private static final String VAULT_PREFIX = "vault:";

    private static void prominent(final ArmoryStatSnapshot snapshot, final String label,
                                  final String value, final String key) {
        String text = null;
        try {
            text = ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS.getProminentStatDescriptionFor(key);
        } catch (Exception ignored) {
        }
        // The stored key gets the prefix, for example "prominent:" + "health", while the config
        // lookup above uses the bare key.
        snapshot.prominent().add(ArmoryStatRow.of(label, value, PROMINENT_PREFIX + key, lines(text)));
    }

    private static void vault(final ArmoryStatSnapshot snapshot, final String label,
                              final int value, final String key) {
        // Integer totals become strings and go through the String overload, so every vault row is
        // built in one place.
        vault(snapshot, label, String.valueOf(value), key);
    }

    private static void vault(final ArmoryStatSnapshot snapshot, final String label,
                              final String value, final String key) {
        String text = null;
        try {
            text = ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS.getVaultStatDescriptionFor(key);
        } catch (Exception ignored) {
        }
        // The stored key carries the "vault:" prefix so that withDescription can send it back to
        // getVaultStatDescriptionFor.
        snapshot.vaultTotals().add(ArmoryStatRow.of(label, value, VAULT_PREFIX + key, lines(text)));
    }

    /**
     * The mod's hover text for an attribute ({@code null} when there is none, or
     * when the lookup fails). {@link #lines} splits it into the page's list.
     */
    private static String describe(final VaultGearAttribute<?> attribute) {
        if (attribute == null) return null;
        try {
            // A failed lookup returns null here, and lines turns that into an empty description.
            return ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS.getModGearAttributeDescriptionFor(attribute.getRegistryName());
        } catch (Exception ignored) {
            return null;
        }
    }

    /** The attribute's summed value from the snapshot, or 0 when absent. */
    private static float rawOf(final AttributeSnapshot attrs, final VaultGearAttribute<Float> attribute) {
        // floatSum merges every source of the attribute into one value. A null result counts as 0,
        // so percentOf shows "0%" and roundOf shows "0".
        Float value = attrs.getAttributeValue(attribute, VaultGearAttributeTypeMerger.floatSum());
        return value == null ? 0f : value;
    }

    // ====================================================================
    // Totals
    // ====================================================================

    private static float sumFloat(final Map<?, Float> map) {
        float sum = 0f;
        // Null map values add nothing, and an empty map sums to 0.
        for (Float v : map.values()) sum += v == null ? 0f : v;
        return sum;
    }

    private static int sumInt(final Map<?, Integer> map) {
        int sum = 0;
        // Null map values add nothing, and an empty map sums to 0.
        for (Integer v : map.values()) sum += v == null ? 0 : v;
        return sum;
    }

    private static String percent(final double value) {
        // The input is a fraction, so 0.1234 gives "12.34%", 0.5 gives "50%" and 1.0 gives "100%".
        return TWO_DECIMALS.format(value * 100) + "%";
    }

    private static String round(final double value) {
        // Up to two decimals with trailing zeros dropped, so 2.50 prints as "2.5".
        return TWO_DECIMALS.format(value);
    }
}
