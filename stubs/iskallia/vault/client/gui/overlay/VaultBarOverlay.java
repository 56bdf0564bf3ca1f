// Stand-in for Vault Hunters' iskallia.vault.client.gui.overlay.VaultBarOverlay: the client's synced
// vault level and unspent points.
package iskallia.vault.client.gui.overlay;

public final class VaultBarOverlay {
    public static int vaultLevel;
    public static int unspentSkillPoints;
    public static int unspentExpertisePoints;
    public static int unspentKnowledgePoints;

    private VaultBarOverlay() {}
}
