// Stand-in for Vault Hunters' iskallia.vault.client.VaultAbilityKeyBinding. The stand-in host binds
// no ability keys, so there is no rebinding to end and no hovered ability to clear.
package iskallia.vault.client;

import iskallia.vault.skill.base.SpecializedSkill;

public final class VaultAbilityKeyBinding {
    private VaultAbilityKeyBinding() {}

    public static void cancelListening() {
    }

    public static void hoverAbility(SpecializedSkill ability) {
    }
}
