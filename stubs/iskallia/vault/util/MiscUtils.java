// Stand-in for Vault Hunters' iskallia.vault.util.MiscUtils.
package iskallia.vault.util;

import java.awt.Rectangle;
import java.awt.geom.Point2D;

public final class MiscUtils {
    private MiscUtils() {}

    public static Point2D.Float getMidpoint(Rectangle rectangle) {
        return new Point2D.Float((float) rectangle.getCenterX(), (float) rectangle.getCenterY());
    }
}
