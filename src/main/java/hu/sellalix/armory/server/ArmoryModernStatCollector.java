/*
 * Builds a server-side copy of a player's Statistics screen data by creating the same screen-data
 * model the client uses and reading its stat entries. Methods on that model are looked up through
 * VaultBuild, so any handle may be null; a missing one yields an empty list or skips that section.
 * capture fills the player stats, avoidance chances and a fixed-order headline array, and returns
 * null on any failure. collectVault separately refills the vault stat list from the stat totals
 * for a player UUID.
 */
package hu.sellalix.armory.server;

import hu.sellalix.armory.compat.VaultBuild;
import hu.sellalix.armory.data.ArmoryModernStats;

import iskallia.vault.client.gui.screen.player.StatisticsElementContainerScreenData;
import iskallia.vault.client.gui.screen.player.stats.PlayerStatEntry;
import iskallia.vault.core.vault.stat.StatTotals;
import iskallia.vault.gear.attribute.type.EffectAvoidanceCombinedMerger;
import iskallia.vault.snapshot.AttributeSnapshot;
import iskallia.vault.snapshot.AttributeSnapshotHelper;
import iskallia.vault.util.calc.PlayerHeadlineStats;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** Server mirror of Statistics tabs for modern-only stats such as avoidance. */
final class ArmoryModernStatCollector {
    /**
     * Handles are resolved once, when the class loads; null means the running build has no
     * matching method.
     */
    @Nullable private static final MethodHandle PLAYER_LIST = VaultBuild.findVirtual(StatisticsElementContainerScreenData.class, "getStatListPlayer", MethodType.methodType(List.class));
    @Nullable private static final MethodHandle VAULT_LIST = VaultBuild.findVirtual(StatisticsElementContainerScreenData.class, "getStatListVault", MethodType.methodType(List.class, StatTotals.class));
    @Nullable private static final MethodHandle AVOIDANCES_OF = VaultBuild.findStatic(StatisticsElementContainerScreenData.class, "avoidancesOf", MethodType.methodType(EffectAvoidanceCombinedMerger.Avoidances.class, AttributeSnapshot.class));

    private ArmoryModernStatCollector() {}

    @SuppressWarnings("unchecked")
    @Nullable static ArmoryModernStats capture(ServerPlayer player) {
        ArmoryModernStats data = new ArmoryModernStats();
        try {
            StatisticsElementContainerScreenData model = new StatisticsElementContainerScreenData(player);
            for (PlayerStatEntry entry : entries(PLAYER_LIST, model)) {
                // Avoidance entries supply only their colour, because the per-effect chances are
                // read below from the attribute snapshot.
                if (entry.isAvoidance()) {
                    data.setAvoidanceColour(entry.color());
                } else {
                    double raw = entry.value().getAsDouble();
                    // NaN marks an uncapped stat, and its formatted cap then becomes an empty
                    // string.
                    double cap = entry.cap() == null ? Double.NaN : entry.cap().getAsDouble();
                    // An entry with no attribute, or whose attribute has no registry name, stores
                    // an empty attribute id.
                    ResourceLocation attribute = entry.attribute() == null ? null : entry.attribute().getRegistryName();
                    data.player().add(new ArmoryModernStats.PlayerStat(entry.key(), attribute == null ? "" : attribute.toString(), entry.fullName(), entry.color(), raw, cap, entry.format().apply(raw), Double.isNaN(cap) ? "" : entry.format().apply(cap)));
                }
            }
            if (AVOIDANCES_OF != null) {
                EffectAvoidanceCombinedMerger.Avoidances avoidance = (EffectAvoidanceCombinedMerger.Avoidances) AVOIDANCES_OF.invoke((AttributeSnapshot) AttributeSnapshotHelper.getInstance().getSnapshot(player));
                avoidance.getAvoidanceChances().forEach((effect, chance) -> {
                    // Effects without a registry name are dropped, since the map is keyed by the
                    // id string.
                    if (effect.getRegistryName() != null) data.avoidances().put(effect.getRegistryName().toString(), chance);
                });
            }
            PlayerHeadlineStats headline = PlayerHeadlineStats.of(player);
            // Positions are fixed, with attack damage at index 0 and greed toughness at index 13,
            // so anything reading the array must use this same order.
            data.setHeadline(new double[]{headline.attackDamage(), headline.luckyHitChance(), headline.luckyHitMultiplier(), headline.damageIncrease(), headline.damageMultiplier(), headline.attackSpeed(), headline.greedAllDamage(), headline.abilityPower(), headline.health(), headline.defense(), headline.armor(), headline.resistance(), headline.block(), headline.greedToughness()});
            return data;
        } catch (Throwable throwable) {
            // Any throwable, including a linkage error raised when a handle is invoked, discards
            // the partly filled data.
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static void collectVault(MinecraftServer server, UUID playerId, ArmoryModernStats data) {
        // The list is cleared first, so a failure leaves only the entries added before it, never
        // stale ones from an earlier call.
        data.vault().clear();
        try {
            StatTotals totals = VaultBuild.vaultTotals(server, playerId);
            // The model is built without a player, and the totals are passed as the handle's
            // second argument after that receiver.
            for (PlayerStatEntry entry : entries(VAULT_LIST, new StatisticsElementContainerScreenData((Player) null), totals)) {
                // The format is kept as its enum constant name, and a formatter that is not an
                // enum gives an empty string.
                String format = entry.format() instanceof Enum<?> enumeration ? enumeration.name() : "";
                data.vault().add(new ArmoryModernStats.VaultStat(entry.key(), entry.fullName(), entry.color(), entry.value().getAsDouble(), format));
            }
        } catch (Throwable ignored) { }
    }

    @SuppressWarnings("unchecked")
    private static List<PlayerStatEntry> entries(@Nullable MethodHandle list, Object... arguments) throws Throwable {
        // A missing handle yields an empty list, so callers simply iterate over nothing.
        if (list == null) return List.of();
        // For the virtual handles the first argument is the receiver model, and any further
        // arguments follow in order.
        return (List<PlayerStatEntry>) list.invokeWithArguments(arguments);
    }
}
