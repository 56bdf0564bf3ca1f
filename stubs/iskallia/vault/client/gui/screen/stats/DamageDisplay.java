// Stand-in for Vault Hunters' iskallia.vault.client.gui.screen.stats.DamageDisplay.
package iskallia.vault.client.gui.screen.stats;

public enum DamageDisplay {
    PER_SECOND,
    PER_HIT;

    public DamageDisplay other() {
        return this == PER_SECOND ? PER_HIT : PER_SECOND;
    }
}
