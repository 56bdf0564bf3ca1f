// Stand-in for Vault Hunters' iskallia.vault.gear.attribute.type.EffectAvoidanceCombinedMerger.
package iskallia.vault.gear.attribute.type;

import java.util.Map;

import net.minecraft.world.effect.MobEffect;

public final class EffectAvoidanceCombinedMerger {
    private EffectAvoidanceCombinedMerger() {}

    /** The chance to avoid each effect. */
    public static class Avoidances {
        private final Map<MobEffect, Float> avoidanceChances;

        public Avoidances(Map<MobEffect, Float> avoidanceChances) {
            this.avoidanceChances = avoidanceChances;
        }

        public Map<MobEffect, Float> getAvoidanceChances() {
            return avoidanceChances;
        }
    }
}
