// Stand-in for Vault Hunters' iskallia.vault.client.data.ClientGreedData.
package iskallia.vault.client.data;

public final class ClientGreedData {
    private static boolean completedHerald;

    private ClientGreedData() {}

    public static boolean isCompletedHerald() {
        return completedHerald;
    }

    public static void setCompletedHerald(boolean completedHerald) {
        ClientGreedData.completedHerald = completedHerald;
    }
}
