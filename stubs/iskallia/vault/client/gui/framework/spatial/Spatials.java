// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.spatial.Spatials.
package iskallia.vault.client.gui.framework.spatial;

import iskallia.vault.client.gui.framework.spatial.spi.IMutableSpatial;
import iskallia.vault.client.gui.framework.spatial.spi.IPosition;

public final class Spatials {
    private Spatials() {}

    public static IMutableSpatial zero() {
        return new MutableSpatial();
    }

    public static IMutableSpatial positionX(int x) {
        return positionXYZ(x, 0, 0);
    }

    public static IMutableSpatial positionY(int y) {
        return positionXYZ(0, y, 0);
    }

    public static IMutableSpatial positionXY(int x, int y) {
        return positionXYZ(x, y, 0);
    }

    public static IMutableSpatial positionXYZ(int x, int y, int z) {
        return zero().positionXYZ(x, y, z);
    }

    public static IMutableSpatial positionXYZ(IPosition position) {
        return positionXYZ(position.x(), position.y(), position.z());
    }

    public static IMutableSpatial size(int width, int height) {
        return zero().size(width, height);
    }
}
