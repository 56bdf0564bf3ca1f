// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.spatial.spi.IPosition.
package iskallia.vault.client.gui.framework.spatial.spi;

public interface IPosition {
    int x();

    int y();

    int z();
}
