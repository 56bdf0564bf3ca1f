package hu.sellalix.armory.client.stats;

import hu.sellalix.armory.compat.VaultBuild;
import hu.sellalix.armory.data.ArmoryModernStats;

import iskallia.vault.client.gui.screen.player.StatisticsElementContainerScreenData;
import iskallia.vault.client.gui.screen.player.stats.PlayerStatEntry;
import iskallia.vault.client.gui.screen.player.stats.PlayerStatLists;
import iskallia.vault.client.gui.screen.stats.StatListGroup;
import iskallia.vault.client.gui.screen.stats.StatListRow;
import iskallia.vault.client.gui.tooltip.TooltipSeparator;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.VaultGearAttributeRegistry;
import iskallia.vault.init.ModConfigs;
import iskallia.vault.init.ModGearAttributes;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.DoubleFunction;
import java.util.function.DoubleSupplier;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Assembles the modern player and vault stat lists out of {@link ArmoryModernStats} and hands them to
 * Vault Hunters' own {@link PlayerStatLists}.
 */
public final class ArmoryModernStatLists {

    // Key prefix of the entries built from effect avoidances.
    private static final String AVOIDANCE_KEY_PREFIX = "avoid:";

    /**
     * Null when the build has no public static percentText(double); avoidance values then show as
     * empty text.
     */
    @Nullable
    private static final MethodHandle PERCENT_TEXT = VaultBuild.findStatic(StatisticsElementContainerScreenData.class,
        "percentText", MethodType.methodType(String.class, double.class));

    private final PlayerStatLists panel;
    /**
     * The list whose rows were last trimmed, kept to compare by identity against what the panel
     * returns.
     */
    @Nullable private List<StatListGroup> playerGroups;

    public ArmoryModernStatLists(ArmoryModernStats modernStats) {
        // Entries keep suppliers rather than copied numbers, so the panel reads each value when it
        // draws.
        this.panel = new PlayerStatLists(Minecraft.m_91087_().f_91074_, playerEntries(modernStats), vaultEntries(modernStats));
    }

    /** The player groups, with their row tooltips trimmed once for each new list of groups. */
    public List<StatListGroup> playerGroups() {
        List<StatListGroup> groups = this.panel.playerGroups();
        // Identity check: rows are wrapped only when the panel hands back a new list object, so
        // repeated calls do not stack wrappers.
        if (groups != this.playerGroups) {
            this.playerGroups = groups;
            groups.forEach(group -> group.rows().forEach(ArmoryModernStatLists::withoutSources));
        }
        return groups;
    }

    public List<StatListGroup> vaultGroups() {
        return this.panel.vaultGroups();
    }

    /**
     * Cuts the row tooltip off at its first separator. A lambda rather than a built list so the
     * tooltip still follows a changing value.
     */
    private static void withoutSources(StatListRow row) {
        Supplier<List<Component>> tooltip = row.getTooltip();
        // A row without a tooltip is left as it is.
        if (tooltip == null) {
            return;
        }
        row.tooltip(() -> {
            List<Component> lines = tooltip.get();
            // A separator at index 0 yields an empty tooltip; with no separator the whole list is
            // shown.
            for (int index = 0; index < lines.size(); index++) {
                if (lines.get(index) instanceof TooltipSeparator) {
                    // subList is a view of the list the supplier just built.
                    return lines.subList(0, index);
                }
            }
            return lines;
        });
    }

    private static List<PlayerStatEntry> playerEntries(ArmoryModernStats modernStats) {
        List<PlayerStatEntry> entries = new ArrayList<>();
        for (ArmoryModernStats.PlayerStat stat : modernStats.player()) {
            VaultGearAttribute<?> gearAttribute = attribute(stat.attribute());
            // No cap means the entry gets a null cap supplier.
            DoubleSupplier cap = stat.hasCap() ? stat::cap : null;
            // Exact double equality: only a value that is precisely the cap shows the cap text.
            DoubleFunction<String> format = value -> stat.hasCap() && value == stat.cap()
                ? stat.capText() : stat.rawText();
            entries.add(new PlayerStatEntry(stat.key(), stat.name(), gearAttribute, stat.colour(),
                stat::raw, cap, format, () -> attributeDescription(gearAttribute), List.of()));
        }
        // Avoidance entries always follow the regular player stats.
        addAvoidances(modernStats, entries);
        return entries;
    }

    /**
     * Adds the effect avoidances, grouped by chance (capped at 1). One chance shared by several
     * effects becomes a single "Effect Avoidance" entry; every other effect gets an entry named after it.
     */
    private static void addAvoidances(ArmoryModernStats modernStats, List<PlayerStatEntry> entries) {
        // Chances above 1 are clamped before grouping, so 1.2 and 1.0 fall into the same 1.0
        // group. Ids with no registered effect are dropped.
        Map<Float, List<MobEffect>> byChance = new HashMap<>();
        modernStats.avoidances().forEach((id, chance) -> {
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id));
            if (effect != null) {
                byChance.computeIfAbsent(Math.min(chance.floatValue(), 1.0F), key -> new ArrayList<>()).add(effect);
            }
        });
        // The chance shared by the most effects (at least two); on a tie the lower chance wins.
        Float agreed = byChance.entrySet().stream()
            .filter(entry -> entry.getValue().size() > 1)
            .max(Comparator.comparingInt((Map.Entry<Float, List<MobEffect>> entry) -> entry.getValue().size())
                .thenComparing(Map.Entry::getKey, Comparator.reverseOrder()))
            .map(Map.Entry::getKey)
            .orElse(null);
        // HashMap order, so the order of avoidance entries among themselves is not fixed. Example:
        // {0.25:[a,b], 0.5:[c,d], 1.0:[e]} picks 0.25 on the size tie, giving one shared entry
        // plus separate entries for c, d and e.
        byChance.forEach((chance, effects) -> {
            // A null agreed chance never matches, so every effect gets its own entry.
            if (chance.equals(agreed)) {
                entries.add(avoidance(modernStats, "Effect Avoidance", chance, effects));
            } else {
                effects.forEach(effect -> entries.add(avoidance(modernStats,
                    effect.m_19482_().getString() + " Avoidance", chance, List.of(effect))));
            }
        });
    }

    private static PlayerStatEntry avoidance(ArmoryModernStats modernStats, String title, float chance,
            List<MobEffect> effects) {
        // The prefix keeps avoidance keys apart from stat keys; the chance is fixed at build time
        // and has no cap.
        return new PlayerStatEntry(AVOIDANCE_KEY_PREFIX + title, title, ModGearAttributes.EFFECT_AVOIDANCE,
            modernStats.avoidanceColour(), () -> chance, null, ArmoryModernStatLists::percentText,
            () -> attributeDescription(ModGearAttributes.EFFECT_AVOIDANCE), List.copyOf(effects));
    }

    private static List<PlayerStatEntry> vaultEntries(ArmoryModernStats modernStats) {
        List<PlayerStatEntry> entries = new ArrayList<>();
        for (ArmoryModernStats.VaultStat stat : modernStats.vault()) {
            // Vault stats carry no gear attribute; their description is looked up by stat key each
            // time it is asked for.
            entries.add(new PlayerStatEntry(stat.key(), stat.name(), null, stat.colour(),
                stat::value, null, vaultFormat(stat.format()),
                () -> orEmpty(ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS.getVaultStatDescriptionFor(stat.key())),
                List.of()));
        }
        return entries;
    }

    /**
     * Vault Hunters' nested {@code VaultStatFormat} enum, read by name. An unknown name falls back to
     * the enum's first constant, and a missing enum to a rounded number.
     */
    private static DoubleFunction<String> vaultFormat(String name) {
        // The first constant seen, kept as the fallback for an unknown name.
        DoubleFunction<String> first = null;
        try {
            // A missing class, a non-enum (null constants), or constants that are not
            // DoubleFunction all end up in the catch below. A first constant recorded before the
            // failure is still used.
            Object[] values = Class.forName(StatisticsElementContainerScreenData.class.getName() + "$VaultStatFormat")
                .getEnumConstants();
            for (Object value : values) {
                if (first == null) {
                    first = (DoubleFunction<String>) value;
                }
                if (((Enum<?>) value).name().equals(name)) {
                    return (DoubleFunction<String>) value;
                }
            }
        } catch (Throwable ignored) {
            // Falls back below.
        }
        // Math.round rounds half up, so 2.5 shows as "3".
        return first != null ? first : value -> String.valueOf(Math.round(value));
    }

    @Nullable
    private static VaultGearAttribute<?> attribute(String id) {
        // An empty id means the entry has no attribute.
        return id.isEmpty() ? null : VaultGearAttributeRegistry.getAttribute(new ResourceLocation(id));
    }

    /** The configured description of the attribute, or empty. */
    private static String attributeDescription(@Nullable VaultGearAttribute<?> attribute) {
        // Looked up on every call, so config reloads show up.
        return attribute == null ? "" : orEmpty(ModConfigs.MENU_PLAYER_STAT_DESCRIPTIONS
            .getModGearAttributeDescriptionFor(attribute.getRegistryName()));
    }

    /** Vault Hunters' percent formatting, or empty when it is not available. */
    private static String percentText(double fraction) {
        try {
            // The cast gives the call site the handle's own type, (double)String.
            return PERCENT_TEXT == null ? "" : (String) PERCENT_TEXT.invoke(fraction);
        } catch (Throwable t) {
            return "";
        }
    }

    private static String orEmpty(@Nullable String text) {
        return text == null ? "" : text;
    }
}
