// Stand-in for Vault Hunters' iskallia.vault.client.VaultAbilityKeyBinding: whether an ability key is
// being rebound, and the ability hovered for binding.
package iskallia.vault.client;

import iskallia.vault.skill.base.SpecializedSkill;

public final class VaultAbilityKeyBinding {
    private static boolean listening;
    private static SpecializedSkill hovered;

    private VaultAbilityKeyBinding() {}

    public static void cancelListening() {
        listening = false;
    }

    public static void hoverAbility(SpecializedSkill ability) {
        hovered = ability;
    }
}
