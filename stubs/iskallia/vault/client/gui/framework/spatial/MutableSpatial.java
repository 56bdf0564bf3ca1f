// Stand-in for Vault Hunters' mutable spatial.
package iskallia.vault.client.gui.framework.spatial;

import iskallia.vault.client.gui.framework.spatial.spi.IMutableSpatial;
import iskallia.vault.client.gui.framework.spatial.spi.IPosition;
import iskallia.vault.client.gui.framework.spatial.spi.ISpatial;

final class MutableSpatial implements IMutableSpatial {
    private int x;
    private int y;
    private int z;
    private int width;
    private int height;

    public int x() {
        return x;
    }

    public int y() {
        return y;
    }

    public int z() {
        return z;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public IMutableSpatial positionXYZ(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public IMutableSpatial positionZ(IPosition position) {
        this.z = position.z();
        return this;
    }

    public IMutableSpatial size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public IMutableSpatial width(int width) {
        this.width = width;
        return this;
    }

    public IMutableSpatial translateXY(IPosition offset) {
        this.x += offset.x();
        this.y += offset.y();
        return this;
    }

    public IMutableSpatial set(ISpatial spatial) {
        return positionXYZ(spatial.x(), spatial.y(), spatial.z()).size(spatial.width(), spatial.height());
    }
}
