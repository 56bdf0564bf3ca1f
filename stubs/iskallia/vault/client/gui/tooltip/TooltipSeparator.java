// Stand-in for Vault Hunters' iskallia.vault.client.gui.tooltip.TooltipSeparator: a divider line in
// a tooltip.
package iskallia.vault.client.gui.tooltip;

import net.minecraft.network.chat.TextComponent;

public class TooltipSeparator extends TextComponent {
    public TooltipSeparator() {
        super("");
    }
}
