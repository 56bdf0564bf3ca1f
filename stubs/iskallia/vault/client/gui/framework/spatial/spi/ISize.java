// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.spatial.spi.ISize.
package iskallia.vault.client.gui.framework.spatial.spi;

public interface ISize {
    int width();

    int height();
}
