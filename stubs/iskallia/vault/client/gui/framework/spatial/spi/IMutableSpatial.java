// Stand-in for Vault Hunters' iskallia.vault.client.gui.framework.spatial.spi.IMutableSpatial.
package iskallia.vault.client.gui.framework.spatial.spi;

public interface IMutableSpatial extends ISpatial {
    IMutableSpatial positionXYZ(int x, int y, int z);

    /** Takes the z of the position. */
    IMutableSpatial positionZ(IPosition position);

    IMutableSpatial size(int width, int height);

    IMutableSpatial width(int width);

    IMutableSpatial translateXY(IPosition offset);

    /** Takes position and size of the spatial. */
    IMutableSpatial set(ISpatial spatial);
}
