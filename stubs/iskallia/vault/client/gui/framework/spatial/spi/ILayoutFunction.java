// Stand-in for Vault Hunters' layout functions: given the screen size, the GUI area,
// the parent's world spatial, they place an element's world spatial.
package iskallia.vault.client.gui.framework.spatial.spi;

@FunctionalInterface
public interface ILayoutFunction {
    void layout(ISize screen, ISpatial gui, ISpatial parent, IMutableSpatial world);
}
