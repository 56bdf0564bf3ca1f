// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.StatisticsElementContainerScreenData:
// what the statistics screen lists for a player: an entry per gear attribute the player has, capped
// where a limit is set (and one for effect avoidance), the vault totals, and the gods' favours.
package iskallia.vault.client.gui.screen.player;

import iskallia.vault.VaultMod;
import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.screen.player.stats.PlayerStatEntry;
import iskallia.vault.core.vault.influence.VaultGod;
import iskallia.vault.core.vault.stat.StatTotals;
import iskallia.vault.gear.attribute.VaultGearAttribute;
import iskallia.vault.gear.attribute.type.EffectAvoidanceCombinedMerger;
import iskallia.vault.init.ModGearAttributes;
import iskallia.vault.init.ModTextureAtlases;
import iskallia.vault.snapshot.AttributeSnapshot;
import iskallia.vault.snapshot.AttributeSnapshotHelper;
import iskallia.vault.util.calc.AttributeLimitHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.DoubleFunction;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;

public class StatisticsElementContainerScreenData {
    private final Player player;

    public StatisticsElementContainerScreenData(Player player) {
        this.player = player;
    }

    public List<PlayerStatEntry> getStatListPlayer() {
        AttributeSnapshot snapshot = AttributeSnapshotHelper.getInstance().getSnapshot(player);
        List<PlayerStatEntry> entries = new ArrayList<>();
        snapshot.getValues().forEach((attribute, values) -> {
            double sum = values.stream().mapToDouble(value -> ((Number) value).doubleValue()).sum();
            Float limit = AttributeLimitHelper.getLimit(player, attribute);
            String path = attribute.getRegistryName().m_135815_();
            entries.add(new PlayerStatEntry(path, titleOf(path), attribute, attribute.getReader().getRgbColor(),
                    () -> sum, limit == null ? null : () -> limit, value -> valueText(attribute, value), () -> "", List.of()));
        });
        if (!snapshot.getAvoidances().isEmpty()) {
            VaultGearAttribute<?> avoidance = ModGearAttributes.EFFECT_AVOIDANCE;
            entries.add(new PlayerStatEntry("effect_avoidance", "Effect Avoidance", avoidance,
                    avoidance.getReader().getRgbColor(), () -> 0, null, StatisticsElementContainerScreenData::percentText,
                    () -> "", List.copyOf(snapshot.getAvoidances().keySet())));
        }
        return entries;
    }

    public List<PlayerStatEntry> getStatListVault(StatTotals totals) {
        return List.of(vault("vaults_completed", "Completed", totals.getCompleted()),
                vault("vaults_bailed", "Survived", totals.getBailed()),
                vault("vaults_failed", "Failed", totals.getFailed()),
                vault("experience", "Experience", totals.getExperience()));
    }

    private static PlayerStatEntry vault(String key, String name, double value) {
        return new PlayerStatEntry(key, name, null, 0, () -> value, null, VaultStatFormat.INTEGER, () -> "", List.of());
    }

    public static EffectAvoidanceCombinedMerger.Avoidances avoidancesOf(AttributeSnapshot snapshot) {
        return new EffectAvoidanceCombinedMerger.Avoidances(snapshot.getAvoidances());
    }

    public List<GodFavour> getGodFavours() {
        List<GodFavour> favours = new ArrayList<>();
        for (VaultGod god : VaultGod.values()) {
            String key = god.getName().toLowerCase(Locale.ROOT);
            favours.add(new GodFavour(god, TextureAtlasRegion.of(ModTextureAtlases.SCREEN, VaultMod.id("gui/screen/icon_" + key)),
                    new TextComponent(god.getName()).m_130940_(god.getChatColor()), new TextComponent(god.getTitle()),
                    god.getChatColor().m_126665_()));
        }
        return favours;
    }

    /** A fraction as a percentage with one decimal: 0.125 gives "12.5%". */
    public static String percentText(double fraction) {
        return String.format(Locale.ROOT, "%.1f%%", fraction * 100);
    }

    /** An attribute value with up to two decimals. */
    public static String valueText(VaultGearAttribute<?> attribute, double value) {
        return new DecimalFormat("#.##").format(value);
    }

    private static String titleOf(String path) {
        StringBuilder title = new StringBuilder();
        for (String word : path.split("_")) {
            title.append(title.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return title.toString();
    }

    public record GodFavour(VaultGod god, TextureAtlasRegion icon, MutableComponent title, MutableComponent description,
            int color) {}

    public enum VaultStatFormat implements DoubleFunction<String> {
        INTEGER;

        @Override
        public String apply(double value) {
            return String.valueOf(Math.round(value));
        }
    }
}
