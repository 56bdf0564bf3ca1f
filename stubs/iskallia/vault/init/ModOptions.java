// Stand-in for Vault Hunters' iskallia.vault.init.ModOptions.
package iskallia.vault.init;

import iskallia.vault.client.gui.screen.stats.DamageDisplay;
import iskallia.vault.options.VaultOption;

public final class ModOptions {
    public static final VaultOption<DamageDisplay> STAT_DAMAGE_DISPLAY = new VaultOption<>(DamageDisplay.values()[0]);

    private ModOptions() {}
}
