// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.player.stats.PlayerStatEntry: one stat
// of the statistics lists, its value, cap and description read when shown. An entry with effects is
// an avoidance.
package iskallia.vault.client.gui.screen.player.stats;

import iskallia.vault.gear.attribute.VaultGearAttribute;

import java.util.List;
import java.util.function.DoubleFunction;
import java.util.function.DoubleSupplier;
import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffect;

public record PlayerStatEntry(String key, String fullName, VaultGearAttribute<?> attribute, int color,
        DoubleSupplier value, DoubleSupplier cap, DoubleFunction<String> format, Supplier<String> description,
        List<MobEffect> effects) {

    public boolean isAvoidance() {
        return !effects.isEmpty();
    }
}
