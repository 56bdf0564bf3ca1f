// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.stats.StatListRow: a stat line, its
// value read when drawn, with a tooltip.
package iskallia.vault.client.gui.screen.stats;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class StatListRow {
    private final String key;
    private final String label;
    private final int colour;
    private final Supplier<String> value;
    private Supplier<List<Component>> tooltip;

    public StatListRow(String key, String label, int colour, Supplier<String> value, Supplier<List<Component>> tooltip) {
        this.key = key;
        this.label = label;
        this.colour = colour;
        this.value = value;
        this.tooltip = tooltip;
    }

    public String key() {
        return key;
    }

    public String label() {
        return label;
    }

    public int colour() {
        return colour;
    }

    public String value() {
        return value.get();
    }

    public Supplier<List<Component>> getTooltip() {
        return tooltip;
    }

    public void tooltip(Supplier<List<Component>> tooltip) {
        this.tooltip = tooltip;
    }
}
