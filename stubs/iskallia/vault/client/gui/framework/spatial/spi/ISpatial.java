// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.spatial.spi.ISpatial: a position
// with a size; right and bottom are exclusive.
package iskallia.vault.client.gui.framework.spatial.spi;

public interface ISpatial extends IPosition, ISize {
    default int right() {
        return x() + width();
    }

    default int bottom() {
        return y() + height();
    }

    default boolean contains(double x, double y) {
        return x >= x() && y >= y() && x < right() && y < bottom();
    }
}
